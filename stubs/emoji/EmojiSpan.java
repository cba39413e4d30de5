// Stand-in for EmojiCompat's EmojiSpan under the renamed name emoji.EmojiSpan: the span that draws one emoji sequence over the text it covers.
package emoji;

import android.text.style.ReplacementSpan;

public abstract class EmojiSpan extends ReplacementSpan {
    public final EmojiMetadata metadata;

    protected EmojiSpan(EmojiMetadata metadata) {
        this.metadata = metadata;
    }
}
