// Stand-in for Media3's DataSpec (Media3 is not served here): what to read, the uri from position, length bytes
// (-1 for all), with Media3's flags.
package app.media.datasource;

import android.net.Uri;

public final class DataSpec {
    public final Uri uri;
    public final long position;
    public final long length;
    public final int flags;

    public DataSpec(Uri uri, long position, long length, int flags) {
        this.uri = uri;
        this.position = position;
        this.length = length;
        this.flags = flags;
    }
}
