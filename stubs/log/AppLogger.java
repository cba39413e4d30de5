// Stand-in for EmojiCompat's SpanFactory (as the renamed name log.AppLogger, kept by app.core.TtsHelper's emoji kind): makes the span that draws one emoji.
package log;

import emoji.EmojiMetadata;
import emoji.EmojiSpan;

public interface AppLogger {
    EmojiSpan createSpan(EmojiMetadata metadata);
}
