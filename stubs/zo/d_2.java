// Stand-in for Markwon html's HtmlTag.Block under its renamed name zo.d_2: a block tag with its name, its end offset (-1 while open) and its child blocks.
package zo;

import java.util.ArrayList;

public class d_2 {
    /** The tag name. */
    public final String a;
    /** The end offset in the rendered text, -1 while the tag is not closed. */
    public int e = -1;
    /** The child blocks, null when there are none. */
    public ArrayList<d_2> f;

    public d_2(String name) {
        this.a = name;
    }

    /** isClosed */
    public boolean d() {
        return e > -1;
    }
}
