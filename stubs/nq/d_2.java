// Stand-in for EmojiCompat's SpanFactory under its renamed name nq.d_2: makes the span for one emoji.
package nq;

public class d_2 {
    public r5.u_2 createSpan(r5.t_2 metadata) {
        return new r5.u_2(metadata);
    }
}
