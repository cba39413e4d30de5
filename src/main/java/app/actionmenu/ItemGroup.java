/*
 * A mutable holder: an untyped entry list plus count and selected integers.
 */
package app.actionmenu;

import java.util.ArrayList;

public final class ItemGroup {
    public final ArrayList entries = new ArrayList();
    public int count;
    public int selected;
}
