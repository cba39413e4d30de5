/*
 * Handles the confirm button of two dialogs, chosen by the constructor used. Mode 0 publishes the
 * trimmed review text: it stores a draft when a draft key exists, closes the dialog, requests a
 * chapter summary refresh and launches a Nostr publish with retry and result callbacks. Mode 1
 * checks an SVG by rendering it and names it. It then adds a new icon or updates an existing one,
 * applies it when it is new or in use, runs the callback and closes the dialog.
 */
package app.reader;

import android.graphics.Bitmap;
import android.text.Editable;
import android.view.View;
import android.widget.Button;

import com.moread.reader.R;

import io.legado.app.help.config.ReadBookConfig;
import io.legado.app.help.config.ReviewIconStore;
import io.legado.app.ui.widget.text.AutoCompleteTextView;

import app.ui.binding.EditTextDialogBinding;
import app.ui.binding.LoadMoreBinding;
import appcompat.dialog.AlertDialog;
import app.event.ActionRegistry;
import kotlin.jvm.functions.Function0;
import intrinsics.ObjectsUtils;
import nostr.DraftEntry;
import nostr.DraftStore;
import nostr.NostrPublisher;
import reader.ui.ReviewIconFragment;
import kotlin.reflect.KProperty;
import text.StringMatcher;
import text.StringUtils;
import app.parse.AppUtils;
import binding.ViewHolder;

/**
 * 对话框确定按钮：mode 为 0 时发布段评，否则保存段评图标。
 */
public final class ReviewIconDialogClickListener implements View.OnClickListener {

    /**
     * Set only by the constructors, 0 for publishing and 1 for icon editing; it decides how the
     * Object fields below are cast.
     */
    public final int mode;
    public final ViewHolder binding;
    /**
     * The generic fields hold different types per mode: view is a Button in mode 0 but a
     * ReviewIconFragment in mode 1.
     */
    public final Object view;
    public final Object fragment;
    public final AlertDialog dialog;
    public final Object callback;

    public ReviewIconDialogClickListener(EditTextDialogBinding binding, Button view, BottomSheetFragment fragment, AlertDialog dialog, String callback) {
        this.mode = 0;
        this.binding = binding;
        this.view = view;
        this.fragment = fragment;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void onClick(View _view) {

        switch (this.mode) {
            case 0:
                final EditTextDialogBinding editTextDialogBinding = (EditTextDialogBinding) this.binding;
                final Button button = (Button) this.view;
                final BottomSheetFragment reviewParser = (BottomSheetFragment) this.fragment;
                final String str = (String) this.callback;
                KProperty[] propertyArray = BottomSheetFragment.PROPERTIES;
                Editable text = ((AutoCompleteTextView) editTextDialogBinding.editView).getText();
                String obj = StringUtils.trim(text != null ? text.toString() : "").toString();
                String obj2 = obj;
                // Blank input does nothing and leaves the dialog open, because only the dismiss
                // below closes it.
                if (!StringUtils.isBlank(obj)) {
                    // Disabling the button first stops a second tap from publishing the same text
                    // twice.
                    button.setEnabled(false);
                    String reviewId = reviewParser.createReviewId(obj2, (String) null);
                    final String draftKey = reviewParser.draftKey();
                    // Without a draft key no draft is stored, but the review is still published.
                    if (draftKey != null) {
                        DraftStore.INSTANCE.addDraft(new DraftEntry(reviewId, draftKey, obj2, (String) null, (String) null, (String) null, (String) null, 504));
                    }
                    this.dialog.dismiss();
                    // The refresh key is the chapter index as text: chapter 12 posts "12".
                    ActionRegistry.get("refreshReviewSummary").post(String.valueOf(reviewParser.chapterIndex));
                    NostrPublisher publisher = NostrPublisher.instance;
                    final int i = reviewParser.publishTimeout;
                    final BottomSheetFragment h2 = reviewParser;
                    final String str2 = reviewId;
                    final String str3 = obj2;
                    final String str4 = str;
                    // Every callback receives the same review id and text, which ties each result
                    // to the draft created above.
                    NostrPublisher.launch(i, new NostrRetryLambda(h2, str2, str3, (String) null, 1), new AccountManager(str2, h2, str4, str3, 0), new AccountManager(str2, h2, str4, str3, 1));
                    return;
                }
                return;
            default:
                final LoadMoreBinding loadMoreBinding = (LoadMoreBinding) this.binding;
                final ReviewIconFragment reviewIconFragment = (ReviewIconFragment) this.view;
                final ReviewIconStore.ReviewIcon reviewIcon = (ReviewIconStore.ReviewIcon) this.fragment;
                final Function0 function0 = (Function0) this.callback;
                KProperty[] propertyArray2 = ReviewIconFragment.PROPERTIES;
                Editable text2 = ((AutoCompleteTextView) loadMoreBinding.text).getText();
                String obj3 = StringUtils.trim(text2 != null ? text2.toString() : "").toString();
                // Empty SVG text is rejected with the same message as an SVG that fails to render.
                if (StringUtils.isBlank(obj3)) {
                    AppUtils.toast(reviewIconFragment, R.string.review_icon_svg_invalid);
                    return;
                }
                reviewIconFragment.getClass();
                // 用示例数字试渲染，确认 SVG 可用
                Bitmap bitmap = AppUtils.renderSvg(48, 48, StringMatcher.replace(obj3, "{{count}}", "88", false));
                // A null bitmap means rendering failed, and the dialog stays open so the text can
                // be corrected.
                if (bitmap == null) {
                    AppUtils.toast(reviewIconFragment, R.string.review_icon_svg_invalid);
                    return;
                }
                // The test bitmap is only a probe, so it is recycled at once.
                bitmap.recycle();
                Editable text3 = ((AutoCompleteTextView) loadMoreBinding.loading).getText();
                String obj4 = StringUtils.trim(text3 != null ? text3.toString() : "").toString();
                // With no name given, the default name is numbered after the current icon count:
                // with 3 icons saved it is formatted with 4.
                if (StringUtils.isBlank(obj4)) {
                    String string = reviewIconFragment.getString(R.string.review_icon_default_name, Integer.valueOf(ReviewIconStore.INSTANCE.getIconList().size() + 1));
                    string.getClass();
                    obj4 = string;
                }
                // A null icon means a new entry is being created, and a new icon is always applied
                // right after it is added.
                if (reviewIcon == null) {
                    ReviewIconStore instance = ReviewIconStore.INSTANCE;
                    instance.addIcon(obj4, obj3);
                    ReviewIconFragment.applyIcon(obj3);
                } else {
                    // This comparison is made before the SVG is overwritten, with both sides
                    // trimmed, so an icon that was in use is applied again after an edit.
                    boolean isCurrent = ObjectsUtils.areEqual(StringUtils.trim(reviewIcon.getSvg()).toString(), StringUtils.trim(ReadBookConfig.INSTANCE.getReviewIconSvg()).toString());
                    reviewIcon.setName(obj4);
                    reviewIcon.setSvg(obj3);
                    ReviewIconStore.INSTANCE.save();
                    if (isCurrent) {
                        ReviewIconFragment.applyIcon(obj3);
                    }
                }
                function0.invoke();
                this.dialog.dismiss();
                return;
        }
    }

    public ReviewIconDialogClickListener(LoadMoreBinding binding, ReviewIconFragment view, ReviewIconStore.ReviewIcon fragment, Function0 callback, AlertDialog dialog) {
        this.mode = 1;
        this.binding = binding;
        this.view = view;
        this.fragment = fragment;
        this.callback = callback;
        this.dialog = dialog;
    }
}
