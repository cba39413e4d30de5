// Stand-in for Glide's ModelLoader under the renamed name loading.SourceLoader: whether it handles a model, and the
// load (key and fetcher) for one.
package loading;

public interface SourceLoader {
    boolean handles(Object model);

    LoadRequest buildLoad(Object model, int width, int height, options.ToolArgs toolArgs);
}
