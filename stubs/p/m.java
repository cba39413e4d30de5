// Stand-in for appcompat's menu item (MenuItemImpl) under its renamed name p.m: an entry of a
// menu, its id and its title (e), as the text menu's rows show it (app/reader/TextItemAdapter).
package p;

public final class m {
    private final int id;
    public final CharSequence e;

    public m(int id, CharSequence title) {
        this.id = id;
        this.e = title;
    }

    public int getItemId() {
        return id;
    }
}
