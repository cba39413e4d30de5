// Stand-in for Media3's AssetDataSource.AssetDataSourceException (Media3 is not served here), under the binary
// name its caller uses: an I/O failure reading an asset, with Media3's playback error code.
package androidx.media3.datasource;

import java.io.IOException;

public class AssetDataSource$AssetDataSourceException extends IOException {
    public final int reason;

    public AssetDataSource$AssetDataSourceException(Throwable cause, int reason) {
        super(cause);
        this.reason = reason;
    }
}
