/*
 * String model loader whose behaviour is fixed by kind. Kind 0 accepts every string and wraps it
 * in a StringFetcher. Any other kind accepts only strings that StringMatcher reports as starting
 * with "data:" and wraps them in a DataUriFetcher, but returns null when the MANGA option equals
 * false. Both kinds key the request with a ValueKey of the string.
 */
package app.loader;

import options.ToolArgs;

import loading.LoadRequest;
import loading.SourceLoader;

import text.StringMatcher;

import lang.ObjectsUtils;

public final class StringModelLoader implements SourceLoader {
    public final int kind;

    public StringModelLoader(int kind) {
        this.kind = kind;
    }

    @Override // loading.SourceLoader
    public final boolean handles(Object model) {
        switch (kind) {
            case 0:
                String url = (String) model;
                // In either kind a null model throws NullPointerException through getClass.
                url.getClass();
                return true;
            default:
                String url2 = (String) model;
                url2.getClass();
                return StringMatcher.startsWith(url2, "data:", false);
        }
    }

    @Override // loading.SourceLoader
    public final LoadRequest buildLoad(Object model, int width, int height, ToolArgs toolArgs) {
        switch (kind) {
            case 0:
                String url = (String) model;
                url.getClass();
                toolArgs.getClass();
                return new LoadRequest(new keys.ValueKey(url), new fetch.StringFetcher(url, 1));
            default:
                String data = (String) model;
                data.getClass();
                toolArgs.getClass();
                if (ObjectsUtils.areEqual(toolArgs.get(ImageLoader.MANGA), Boolean.FALSE)) {
                    return null;
                }
                return new LoadRequest(new keys.ValueKey(data), new DataUriFetcher(data));
        }
    }
}
