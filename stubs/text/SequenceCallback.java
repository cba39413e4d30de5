// Stand-in for EmojiCompat's EmojiProcessor callbacks under the renamed name text.SequenceCallback; kind 9 is MarkExclusionCallback: the metadata of a sequence that covers the whole of its text is marked excluded (bit 2 of its cache flags).
package text;

import emoji.EmojiCallback;
import emoji.EmojiMetadata;

public final class SequenceCallback implements EmojiCallback {
    private final String sequence;
    private final int kind;

    public SequenceCallback(String sequence, int kind) {
        this.sequence = sequence;
        this.kind = kind;
    }

    @Override
    public boolean handleEmoji(CharSequence text, int start, int end, EmojiMetadata metadata) {
        if (kind != 9) {
            throw new IllegalStateException("SequenceCallback has no kind " + kind);
        }
        if (start == 0 && end == sequence.length()) {
            metadata.setExclusion(true);
        }
        return false;
    }

    @Override
    public Object getResult() {
        return this;
    }
}
