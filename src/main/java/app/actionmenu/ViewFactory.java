/*
 * Lazy supplier keyed by type: each invoke() builds or loads one object from the stored context.
 * The objects are the number typeface from assets, a reader top or bottom slide animation, a
 * filled paint in the pressed-button colour, a new PageView, or the scaled touch slop. Type 1
 * instead calls AwaitDeferredCoroutine.show(context, false) for its effect and returns y_2.a.
 */
package app.actionmenu;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.ViewConfiguration;

import com.moread.reader.R;

import app.parse.FileUtils;

import app.binding2.AwaitDeferredCoroutine;

import io.legado.app.ui.book.read.page.PageView;

import jp.y_2;

import kotlin.jvm.functions.Function0;

public final class ViewFactory implements Function0 {

    public final int type;
    public final Context context;

    public ViewFactory(Context context, int type) {
        this.type = type;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                // The font asset is read again on each call. Typeface.createFromAsset throws if
                // the asset is missing.
                return Typeface.createFromAsset(context.getAssets(), "font/number.ttf");
            case 1:
                AwaitDeferredCoroutine.show(context, false);
                return y_2.a;
            case 2:
                return FileUtils.loadAnimation(context, R.anim.anim_readbook_top_in);
            case 3:
                return FileUtils.loadAnimation(context, R.anim.anim_readbook_top_out);
            case 4:
                return FileUtils.loadAnimation(context, R.anim.anim_readbook_bottom_in);
            case 5:
                return FileUtils.loadAnimation(context, R.anim.anim_readbook_bottom_out);
            // Types 6 to 9 load the same four animations as types 2 to 5, in the same order.
            case 6:
                return FileUtils.loadAnimation(context, R.anim.anim_readbook_top_in);
            case 7:
                return FileUtils.loadAnimation(context, R.anim.anim_readbook_top_out);
            case 8:
                return FileUtils.loadAnimation(context, R.anim.anim_readbook_bottom_in);
            case 9:
                return FileUtils.loadAnimation(context, R.anim.anim_readbook_bottom_out);
            case 10: {
                Paint paint = new Paint();
                // Context.getColor(int) resolves the colour resource against the context's current
                // theme.
                paint.setColor(context.getColor(R.color.btn_bg_press_2));
                paint.setStyle(Paint.Style.FILL);
                return paint;
            }
            case 11:
                return new PageView(context);
            // Types 11 to 13 each construct a separate PageView, so no view is shared between
            // them.
            case 12:
                return new PageView(context);
            case 13:
                return new PageView(context);
            // Any type above 13 or below 0 returns the touch slop, boxed as an Integer.
            default:
                return ViewConfiguration.get(context).getScaledTouchSlop();
        }
    }
}
