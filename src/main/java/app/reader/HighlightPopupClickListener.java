// A click on a button of the highlight action bar (HighlightActionPopup), by index: 0 style, 1 note, 2 highlight
// all, 3 copy, 4 delete. The popup's host does the action and the popup closes.
package app.reader;

import android.view.View;

public final class HighlightPopupClickListener implements View.OnClickListener {
    public final HighlightActionPopup popup;
    public final int action;

    public HighlightPopupClickListener(HighlightActionPopup popup, int action) {
        this.popup = popup;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        HighlightPopupHost host = popup.host;
        switch (action) {
            case 0:
                host.editHighlightStyle();
                break;
            case 1:
                host.editHighlightNote();
                break;
            case 2:
                host.highlightAll();
                break;
            case 3:
                host.copyHighlight();
                break;
            default:
                host.deleteHighlight();
                break;
        }
        popup.dismiss();
    }
}
