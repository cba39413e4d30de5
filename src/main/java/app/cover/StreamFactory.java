package app.cover;

import java.io.InputStream;

import app.media.datasource.AssetDataSource;

import kotlin.jvm.functions.Function0;

/**
 * Lazy stream openers picked by kind. Kind 25 opens the stream of an AssetDataSource made over a
 * stream supplier: it calls the supplier the source was made with. No other kind is called in the tree.
 */
public final class StreamFactory implements Function0 {
    public final Object owner;
    public final int kind;

    public StreamFactory(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 25:
                return (InputStream) ((Function0) ((AssetDataSource) owner).source).invoke();
            default:
                throw new IllegalStateException("No stream factory for kind " + kind);
        }
    }
}
