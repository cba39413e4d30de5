// Stand-in for an interface the decompiler named text.AwaitDeferredCoroutine, merging EmojiCompat's EmojiProcessCallback (handleMatch is handleEmoji, getResult) with a stream opener (openStream, a file by name).
package text;

import java.io.IOException;
import java.io.InputStream;

public interface AwaitDeferredCoroutine {
    Object getResult();

    boolean handleMatch(CharSequence text, int start, int end, EmojiInfo emoji);

    InputStream openStream(String name) throws IOException;
}
