// Stand-in for kotlinx-serialization's stream reader (JavaStreamSerialReader) under the renamed
// name json.StreamCharReader: decodes an InputStream's bytes in a charset.
package json;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.Charset;

public final class StreamCharReader implements JsonCharSource {
    private final Reader reader;

    public StreamCharReader(InputStream stream, Charset charset) {
        reader = new InputStreamReader(stream, charset);
    }

    @Override
    public int read(char[] buffer, int offset, int length) {
        try {
            return reader.read(buffer, offset, length);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
