// What the page text view tells the reading screen: where the selection's ends are (for the handles) and that a
// selection was made or dropped.
package app.readview.highlight;

public interface ContentCallback {
    /** The selection's start is at x, y (the bottom of its line) on the screen. */
    void upSelectedStart(float x, float y, float top);

    /** The selection's end is at x, y (the bottom of its line) on the screen. */
    void upSelectedEnd(float x, float y);

    /** Text has been selected: the text action menu shows. */
    void onTextSelected();

    /** The selection was dropped. */
    void onCancelSelect();
}
