// Stand-in for EmojiCompat's EmojiProcessor.EmojiProcessCallback under the renamed name emoji.EmojiCallback: told of each emoji sequence found; false stops the walk.
package emoji;

public interface EmojiCallback {
    boolean handleEmoji(CharSequence text, int start, int end, EmojiMetadata metadata);

    Object getResult();
}
