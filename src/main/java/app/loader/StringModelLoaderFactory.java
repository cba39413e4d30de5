/*
 * Maps kind to a loader. Kind 0, used by DEFAULT, returns the shared ImageLoader; 1 returns a new
 * StringModelLoader of kind 0, which accepts any string; any other value returns one of kind 1,
 * for "data:" strings. The kinds of the two classes are therefore offset by one.
 */
package app.loader;

import loading.LoaderRegistry;
import loading.SourceLoader;
import loading.SourceLoaderFactory;

public final class StringModelLoaderFactory implements SourceLoaderFactory {
    public static final StringModelLoaderFactory DEFAULT;
    public final int kind;

    static {
        DEFAULT = new StringModelLoaderFactory(0);
    }

    public StringModelLoaderFactory(int kind) {
        this.kind = kind;
    }

    @Override // loading.SourceLoaderFactory
    public final SourceLoader build(LoaderRegistry registry) {
        switch (kind) {
            case 0:
                return ImageLoader.INSTANCE;
            case 1:
                return new StringModelLoader(0);
            default:
                return new StringModelLoader(1);
        }
    }
}
