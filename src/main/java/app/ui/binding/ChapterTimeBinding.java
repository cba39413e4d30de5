/*
 * Holds the views of one layout as public fields, passed in already found; nothing here inflates,
 * looks up or checks them. The fields form two parallel sets, chapter and time, each with an edit
 * field, an input row, a custom view, an ok view and four numbered views, plus tvOff, tvStatus and
 * llStatus.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import io.legado.app.lib.theme.view.ThemeEditText;

/** The typed views of a layout, as app/binding(2)/ViewBindingFactory finds them. */
public final class ChapterTimeBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ThemeEditText etChapter;
    public final ThemeEditText etTime;
    public final LinearLayout llChapterInput;
    public final LinearLayout llStatus;
    public final LinearLayout llTimeInput;
    public final TextView tvChapterCustom;
    public final TextView tvChapterOk;
    public final TextView tvChapterP1;
    public final TextView tvChapterP2;
    public final TextView tvChapterP3;
    public final TextView tvChapterP4;
    public final TextView tvOff;
    public final TextView tvStatus;
    public final TextView tvTimeCustom;
    public final TextView tvTimeOk;
    public final TextView tvTimeP1;
    public final TextView tvTimeP2;
    public final TextView tvTimeP3;
    public final TextView tvTimeP4;

    /**
     * Stores each argument in the field of the same name, unchanged, so a null argument leaves a
     * null field. Fourteen TextView parameters run in a row, so two swapped arguments still
     * compile and only show up as the wrong views at runtime.
     */
    public ChapterTimeBinding(LinearLayout rootView, ThemeEditText etChapter, ThemeEditText etTime, LinearLayout llChapterInput, LinearLayout llStatus, LinearLayout llTimeInput, TextView tvChapterCustom, TextView tvChapterOk, TextView tvChapterP1, TextView tvChapterP2, TextView tvChapterP3, TextView tvChapterP4, TextView tvOff, TextView tvStatus, TextView tvTimeCustom, TextView tvTimeOk, TextView tvTimeP1, TextView tvTimeP2, TextView tvTimeP3, TextView tvTimeP4) {
        this.rootView = rootView;
        this.etChapter = etChapter;
        this.etTime = etTime;
        this.llChapterInput = llChapterInput;
        this.llStatus = llStatus;
        this.llTimeInput = llTimeInput;
        this.tvChapterCustom = tvChapterCustom;
        this.tvChapterOk = tvChapterOk;
        this.tvChapterP1 = tvChapterP1;
        this.tvChapterP2 = tvChapterP2;
        this.tvChapterP3 = tvChapterP3;
        this.tvChapterP4 = tvChapterP4;
        this.tvOff = tvOff;
        this.tvStatus = tvStatus;
        this.tvTimeCustom = tvTimeCustom;
        this.tvTimeOk = tvTimeOk;
        this.tvTimeP1 = tvTimeP1;
        this.tvTimeP2 = tvTimeP2;
        this.tvTimeP3 = tvTimeP3;
        this.tvTimeP4 = tvTimeP4;
    }

    /**
     * Returns the first constructor argument, the layout's outer LinearLayout.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
