// Stand-in for Media3's UnrecognizedInputFormatException (Media3 is not served here): no extractor could read the stream at uri; sniffFailures what each one saw.
package androidx.media3.exoplayer.source;

import android.net.Uri;

import java.io.IOException;
import java.util.List;

public class UnrecognizedInputFormatException extends IOException {
    public final Uri uri;
    public final List<?> sniffFailures;

    public UnrecognizedInputFormatException(String message, Uri uri, List<?> sniffFailures) {
        super(message);
        this.uri = uri;
        this.sniffFailures = sniffFailures;
    }
}
