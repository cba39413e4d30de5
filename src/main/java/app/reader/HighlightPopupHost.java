// The screen a highlight's action popup (HighlightActionPopup) works on: the actions of the bar over a selected
// highlight, in the order of its buttons (style, note, highlight all, copy, delete).
package app.reader;

public interface HighlightPopupHost {
    /** Edits the style of the selected highlight. */
    void editHighlightStyle();

    /** Edits the note of the selected highlight. */
    void editHighlightNote();

    /** Makes a highlight rule from the selected highlight, so every occurrence of its text is highlighted. */
    void highlightAll();

    /** Copies the text of the selected highlight. */
    void copyHighlight();

    /** Deletes the selected highlight. */
    void deleteHighlight();
}
