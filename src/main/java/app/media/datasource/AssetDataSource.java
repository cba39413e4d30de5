/*
 * Serves bytes to the media data-source interface from one of two origins chosen by the
 * constructor. The first is an app asset opened through AssetManager from the DataSpec's URI path;
 * the second is an InputStream built lazily by a supplied function. Callers open with a DataSpec,
 * read until -1 and then close. open skips to the requested position and sets bytesRemaining, read
 * clamps each request to it, and close releases the stream. Each step reports to the
 * BaseDataSource listener hooks, and checked IO errors leave the public methods through
 * sneakyThrow.
 */
package app.media.datasource;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import androidx.media3.datasource.AssetDataSource$AssetDataSourceException;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import app.cover.StreamFactory;

import checks.Preconditions;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;

public final class AssetDataSource extends BaseDataSource {
    // 0: reads from the app's assets, otherwise from a lazily opened stream
    public final int $registry;
    /**
     * Last opened location, read by getUri: a Uri in asset mode, the whole DataSpec in lazy mode.
     */
    public Object target;
    /**
     * The AssetManager in asset mode, the supplied Function0 in lazy mode.
     */
    public final Object source;
    /**
     * True between a successful open and close; it guards transferEnded so that it runs once per
     * started transfer.
     */
    public boolean opened;
    /**
     * Bytes still to deliver, or -1 when the length is unknown; read returns -1 once this reaches
     * 0.
     */
    public long bytesRemaining;
    /**
     * In asset mode the open InputStream, null outside open/close; in lazy mode a Lazy whose value
     * is the stream.
     */
    public Object stream;

    /**
     * Passes false to BaseDataSource, so listeners do no network byte accounting for this source.
     */
    public AssetDataSource(Context context) {
        super(false);
        this.$registry = 0;
        this.source = context.getAssets();
    }

    public AssetDataSource(Function0 function0) {
        super(false);
        this.$registry = 1;
        this.source = function0;
        // The Lazy runs the StreamFactory only on its first getValue, which open triggers.
        StreamFactory streamFactory = new StreamFactory(this, 25);
        this.stream = kotlin.LazyKt.lazy(streamFactory);
    }

    @Override
    public final void close() {
        try {
            switch (this.$registry) {
                case 0:
                    // Clearing target first means getUri returns null after close even when
                    // closing the stream fails.
                    this.target = null;
                    try {
                        InputStream inputStream = (InputStream) this.stream;
                        if (inputStream != null) {
                            inputStream.close();
                        }
                    } catch (IOException e) {
                        throw new AssetDataSource$AssetDataSourceException(e, 2000);
                    } finally {
                        // The finally block drops the stream and ends the transfer even if close
                        // throws, so a failed close still leaves no open transfer behind.
                        this.stream = null;
                        if (this.opened) {
                            this.opened = false;
                            transferEnded();
                        }
                    }
                    return;
                default:
                    // Lazy mode closes only when opened; otherwise getValue could create the
                    // stream just to close it.
                    if (this.opened) {
                        try {
                            ((InputStream) ((Lazy) this.stream).getValue()).close();
                        } finally {
                            this.opened = false;
                            transferEnded();
                        }
                    }
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Uri getUri() {
        // Both modes return null before the first open.
        switch (this.$registry) {
            case 0:
                return (Uri) this.target;
            default:
                DataSpec dataSpec = (DataSpec) this.target;
                if (dataSpec != null) {
                    return dataSpec.uri;
                }
                return null;
        }
    }

    @Override
    public final long open(DataSpec dataSpec) {
        try {
            int i = this.$registry;
            if (i != 0) {
                // Lazy mode returns dataSpec.length as given, so a length of -1 leaves reads
                // bounded only by the stream's end.
                this.target = dataSpec;
                transferInitializing();
                // The first getValue builds the stream; if the skip fails, the stream is closed
                // before the error is rethrown.
                InputStream in = (InputStream) ((Lazy) this.stream).getValue();
                try {
                    in.skip(dataSpec.position);
                } catch (IOException e) {
                    in.close();
                    throw e;
                }
                long length = dataSpec.length;
                this.bytesRemaining = length;
                this.opened = true;
                transferStarted(dataSpec);
                return length;
            }
            try {
                Uri uri = dataSpec.uri;
                this.target = uri;
                long position = dataSpec.position;
                String path = uri.getPath();
                path.getClass();
                // For example, /android_asset/fonts/a.ttf becomes fonts/a.ttf (the prefix is 15
                // characters), and /a.ttf becomes a.ttf, since AssetManager paths take no leading
                // slash.
                if (path.startsWith("/android_asset/")) {
                    path = path.substring(15);
                } else if (path.startsWith("/")) {
                    path = path.substring(1);
                }
                transferInitializing();
                InputStream inputStream = ((AssetManager) this.source).open(path, 1);
                this.stream = inputStream;
                // A skip shorter than the requested position fails the open instead of leaving the
                // stream at the wrong offset.
                if (inputStream.skip(position) < position) {
                    throw new AssetDataSource$AssetDataSourceException(null, 2008);
                }
                long length = dataSpec.length;
                if (length != -1) {
                    this.bytesRemaining = length;
                } else {
                    // With no requested length, available() is used as the remaining size; a
                    // result of Integer.MAX_VALUE is stored as -1, meaning unknown.
                    this.bytesRemaining = ((InputStream) this.stream).available();
                    if (this.bytesRemaining == 2147483647L) {
                        this.bytesRemaining = -1L;
                    }
                }
                this.opened = true;
                transferStarted(dataSpec);
                return this.bytesRemaining;
            } catch (AssetDataSource$AssetDataSourceException e) {
                throw e;
            } catch (IOException e2) {
                throw new AssetDataSource$AssetDataSourceException(e2, e2 instanceof FileNotFoundException ? 2005 : 2000);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final int read(byte[] buffer, int offset, int readLength) {
        try {
            int i = this.$registry;
            if (i != 0) {
                buffer.getClass();
                // A zero-length request returns 0 without touching the stream, and a remaining
                // count of 0 means the range is finished, so -1 is returned.
                if (readLength == 0) {
                    return 0;
                }
                long remaining = this.bytesRemaining;
                if (remaining == 0) {
                    return -1;
                }
                if (remaining != -1) {
                    // With 100 bytes left, a 4096-byte request reads at most 100, so a read never
                    // runs past the requested range.
                    readLength = (int) Math.min(remaining, readLength);
                }
                int bytesRead = ((InputStream) ((Lazy) this.stream).getValue()).read(buffer, offset, readLength);
                long remainingNow = this.bytesRemaining;
                if (bytesRead != -1) {
                    // A count of -1 stays -1; only known counts are decremented.
                    if (remainingNow != -1) {
                        this.bytesRemaining = remainingNow - bytesRead;
                    }
                    bytesTransferred(bytesRead);
                    return bytesRead;
                }
                // The stream ended while a known number of bytes was still expected, and that goes
                // to Preconditions.fail.
                if (remainingNow != -1) {
                    Preconditions.fail();
                    return 0;
                }
                return -1;
            }
            if (readLength == 0) {
                return 0;
            }
            long remaining = this.bytesRemaining;
            if (remaining == 0) {
                return -1;
            }
            int bytesRead;
            try {
                if (remaining != -1) {
                    readLength = (int) Math.min(remaining, readLength);
                }
                bytesRead = ((InputStream) this.stream).read(buffer, offset, readLength);
            } catch (IOException e) {
                throw new AssetDataSource$AssetDataSourceException(e, 2000);
            }
            // Unlike lazy mode, asset mode returns -1 at end of stream even when bytes were still
            // expected.
            if (bytesRead == -1) {
                return -1;
            }
            long remainingNow = this.bytesRemaining;
            if (remainingNow != -1) {
                this.bytesRemaining = remainingNow - bytesRead;
            }
            bytesTransferred(bytesRead);
            return bytesRead;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception object is thrown as is;
        // callers write throw before the call only so the compiler sees their path end.
        throw (T) thrown;
    }
}
