// Stand-in for the CSJ/Pangle SDK's UI helper under its renamed name com.lorradex.mb.m: m converts dp to whole pixels on the context's display.
package com.lorradex.mb;

import android.content.Context;

public final class m {
    private m() {
    }

    public static int m(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
