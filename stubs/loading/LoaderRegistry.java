// Stand-in for Glide's MultiModelLoaderFactory under the renamed name loading.LoaderRegistry: what a loader factory
// is built with (the registry it is registered in).
package loading;

public interface LoaderRegistry {
}
