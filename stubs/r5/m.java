// Stand-in for EmojiCompat's EmojiProcessor.EmojiProcessCallback under its renamed name r5.m: o handleEmoji (true to go on scanning), getResult the outcome.
package r5;

public interface m {
    boolean o(CharSequence text, int start, int end, t_2 metadata);

    Object getResult();
}
