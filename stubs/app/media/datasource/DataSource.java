// Stand-in for Media3's DataSource (Media3 is not served here) in the package of
// BaseDataSource: a source of bytes opened for a DataSpec, read in chunks, then closed.
package app.media.datasource;

import android.net.Uri;

import bandwidth.TransferListener;

public interface DataSource {
    void addTransferListener(TransferListener transferListener);

    long open(DataSpec dataSpec);

    int read(byte[] buffer, int offset, int length);

    Uri getUri();

    void close();
}
