package app.actionmenu;

import android.content.Context;

import app.parse.FileUtils;

import t8.g0_2;

public final class PopupSpacing extends g0_2 {
    // Offset of the box start from the view start, plus a 4dp gap
    @Override
    public final int a(int start, int end, int boxStart, int boxEnd, int preference) {
        // The 4dp is converted on each call, so it follows the current display density.
        return (boxStart - start) + ((int) FileUtils.dpToPx(4.0f));
    }

    @Override
    public final int g() {
        return -1;
    }

    public PopupSpacing(Context context) {
        super(context);
    }
}
