// Stand-in for EmojiCompat's TypefaceEmojiSpan under its renamed name r5.u_2: marks a run of text as one emoji drawn from its rasterizer.
package r5;

public class u_2 {
    public final t_2 metadata;

    public u_2(t_2 metadata) {
        this.metadata = metadata;
    }
}
