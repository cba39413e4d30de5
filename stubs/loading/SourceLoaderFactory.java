// Stand-in for Glide's ModelLoaderFactory under the renamed name loading.SourceLoaderFactory: builds its loader.
package loading;

public interface SourceLoaderFactory {
    SourceLoader build(LoaderRegistry registry);
}
