// Stand-in for Glide's StateVerifier under the name eb.d_2 (no caller names it; eb.b_2.b returns it): a is whether the object is back in its pool.
package eb;

public final class d_2 {
    public volatile boolean a;

    /** Fails when the object is used after it went back to its pool. */
    public void throwIfRecycled() {
        if (a) {
            throw new IllegalStateException("Already released");
        }
    }
}
