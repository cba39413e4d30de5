/*
 * Loader for ImageSource models. handles accepts every model once it is cast to ImageSource.
 * buildLoad pairs the source with an ImageSourceFetcher that holds the source and the options. It
 * also defines options that other loaders read; StringModelLoader, for one, reads MANGA.
 */
package app.loader;

import options.ToolArg;
import options.ToolArgs;

import loading.ImageSource;
import loading.LoadRequest;
import loading.SourceLoader;

public final class ImageLoader implements SourceLoader {
    public static final ToolArg LOAD_ONLY_WIFI;
    public static final ToolArg MANGA;
    public static final ImageLoader INSTANCE = new ImageLoader();
    public static final ToolArg SOURCE_ORIGIN = new ToolArg("sourceOrigin", null, ToolArg.DEFAULT_HANDLER);

    static {
        Boolean bool = Boolean.FALSE;
        LOAD_ONLY_WIFI = ToolArg.of(bool, "loadOnlyWifi");
        MANGA = ToolArg.of(bool, "manga");
    }

    @Override // loading.SourceLoader
    public final LoadRequest buildLoad(Object model, int width, int height, ToolArgs toolArgs) {
        ImageSource source = (ImageSource) model;
        // getClass makes a null model or null options fail with NullPointerException before the
        // fetcher is built.
        source.getClass();
        toolArgs.getClass();
        return new LoadRequest(source, new ImageSourceFetcher(source, toolArgs));
    }

    @Override // loading.SourceLoader
    public final boolean handles(Object model) {
        ImageSource source = (ImageSource) model;
        source.getClass();
        return true;
    }
}
