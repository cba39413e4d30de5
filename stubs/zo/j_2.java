// Stand-in for Markwon html's TagHandler under its renamed name zo.j_2: handles the tags it supports.
package zo;

import java.util.Collection;

import app.core.i2_2;

public abstract class j_2 {
    /** handle(visitor, renderer, tag) */
    public abstract void a(i2_2 visitor, h_2 renderer, d_2 tag);

    /** supportedTags */
    public abstract Collection<String> b();
}
