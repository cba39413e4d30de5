/*
 * Supplies one of four objects for a ReadBookActivity when invoked as a Function0, chosen by
 * variant. Variant 0 inflates the read-screen layout and builds a ReadBookBinding from its child
 * views; 1 returns the activity's default view-model provider factory, 2 its view-model store, and
 * any other value its default creation extras. For variant 0 each required child is looked up by
 * ID in a fixed order. At the first absent one the build stops, that view's resource name is
 * reported through ErrorReporter, and null is returned instead of a binding, so callers of variant
 * 0 must handle null.
 */
package app.reader;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.moread.reader.R;

import app.ui.binding.ReadAloudBarBinding;
import app.ui.binding.ReadBookBinding;

import errors.ErrorReporter;
import kotlin.jvm.functions.Function0;
import views.ViewFinder;

import io.legado.app.ui.book.read.ReadBookActivity;
import io.legado.app.ui.book.read.ReadMenu;
import io.legado.app.ui.book.read.SearchMenu;
import io.legado.app.ui.book.read.page.ReadView;

public final class ReadBookBindingProvider implements Function0 {
    /**
     * Picks what invoke returns; every value above 2 falls to the creation-extras branch.
     */
    public final int variant;
    public final ReadBookActivity activity;

    public ReadBookBindingProvider(ReadBookActivity readBookActivity, int variant) {
        this.variant = variant;
        this.activity = readBookActivity;
    }

    // Variant 0 inflates the read screen binding; the others supply the activity's view-model plumbing.
    @Override
    public final Object invoke() {
        int variant = this.variant;
        ReadBookActivity activity = this.activity;
        switch (variant) {
            case 0:
                // Inflated with a null parent and attach set to false, so the root is not added to
                // any view group here; it is later cast to FrameLayout as the binding's root.
                View root = activity.getLayoutInflater().inflate(R.layout.activity_book_read, null, false);
                // missingId is always set to the ID about to be looked up, so when a lookup
                // returns null the error path can name that exact view; for example, if
                // cursor_right is absent, missingId holds cursor_right when the report is made.
                int missingId = R.id.cursor_left;
                ImageView cursorLeft = (ImageView) ViewFinder.findChildById(R.id.cursor_left, root);
                if (cursorLeft != null) {
                    missingId = R.id.cursor_right;
                    ImageView cursorRight = (ImageView) ViewFinder.findChildById(R.id.cursor_right, root);
                    if (cursorRight != null) {
                        missingId = R.id.navigation_bar;
                        View navigationBar = ViewFinder.findChildById(R.id.navigation_bar, root);
                        if (navigationBar != null) {
                            missingId = R.id.read_aloud_float_bar_container;
                            // The read-aloud bar is a nested layout: its children are searched
                            // within the bar rather than within root, and the ID being looked up
                            // is tracked separately in missingBarId.
                            View readAloudBar = ViewFinder.findChildById(R.id.read_aloud_float_bar_container, root);
                            if (readAloudBar != null) {
                                int missingBarId = R.id.iv_back_to_speech;
                                AppCompatImageView ivBackToSpeech = (AppCompatImageView) ViewFinder.findChildById(R.id.iv_back_to_speech, readAloudBar);
                                if (ivBackToSpeech != null) {
                                    missingBarId = R.id.iv_read_from_here;
                                    AppCompatImageView ivReadFromHere = (AppCompatImageView) ViewFinder.findChildById(R.id.iv_read_from_here, readAloudBar);
                                    if (ivReadFromHere != null) {
                                        missingBarId = R.id.ll_back_to_speech;
                                        LinearLayout llBackToSpeech = (LinearLayout) ViewFinder.findChildById(R.id.ll_back_to_speech, readAloudBar);
                                        if (llBackToSpeech != null) {
                                            missingBarId = R.id.ll_read_from_here;
                                            LinearLayout llReadFromHere = (LinearLayout) ViewFinder.findChildById(R.id.ll_read_from_here, readAloudBar);
                                            if (llReadFromHere != null) {
                                                // The bar root is cast to LinearLayout and later
                                                // passed in two argument positions of
                                                // ReadAloudBarBinding, first and sixth.
                                                LinearLayout barRoot = (LinearLayout) readAloudBar;
                                                missingBarId = R.id.tv_back_to_speech;
                                                TextView tvBackToSpeech = (TextView) ViewFinder.findChildById(R.id.tv_back_to_speech, readAloudBar);
                                                if (tvBackToSpeech != null) {
                                                    missingBarId = R.id.tv_read_from_here;
                                                    TextView tvReadFromHere = (TextView) ViewFinder.findChildById(R.id.tv_read_from_here, readAloudBar);
                                                    if (tvReadFromHere != null) {
                                                        missingBarId = R.id.v_bar_divider;
                                                        View barDivider = ViewFinder.findChildById(R.id.v_bar_divider, readAloudBar);
                                                        if (barDivider != null) {
                                                            // The nested bar binding is built only after all
                                                            // seven of its children are found; only then does
                                                            // the lookup return to root for the menu, page view,
                                                            // search menu and text-menu anchor.
                                                            ReadAloudBarBinding readAloudBarBinding = new ReadAloudBarBinding(barRoot, ivBackToSpeech, ivReadFromHere, llBackToSpeech, llReadFromHere, barRoot, tvBackToSpeech, tvReadFromHere, barDivider);
                                                            missingId = R.id.read_menu;
                                                            ReadMenu readMenu = (ReadMenu) ViewFinder.findChildById(R.id.read_menu, root);
                                                            if (readMenu != null) {
                                                                missingId = R.id.read_view;
                                                                ReadView readView = (ReadView) ViewFinder.findChildById(R.id.read_view, root);
                                                                if (readView != null) {
                                                                    missingId = R.id.search_menu;
                                                                    SearchMenu searchMenu = (SearchMenu) ViewFinder.findChildById(R.id.search_menu, root);
                                                                    if (searchMenu != null) {
                                                                        missingId = R.id.text_menu_position;
                                                                        View textMenuPosition = ViewFinder.findChildById(R.id.text_menu_position, root);
                                                                        if (textMenuPosition != null) {
                                                                            // Reached only when all eight lookups on root and
                                                                            // all seven in the bar succeed.
                                                                            return new ReadBookBinding((FrameLayout) root, cursorLeft, cursorRight, navigationBar, readAloudBarBinding, readMenu, readView, searchMenu, textMenuPosition);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                            // Failure after the bar binding was built: one of
                                                            // read_menu, read_view, search_menu or
                                                            // text_menu_position was missing, and missingId
                                                            // names it.
                                                            String resourceName = root.getResources().getResourceName(missingId);
                                                            ErrorReporter.report("Missing required view with ID: ".concat(resourceName));
                                                            return null;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // Failure inside the read-aloud bar: the name comes from
                                // missingBarId and is resolved through the bar's own resources.
                                String resourceName = readAloudBar.getResources().getResourceName(missingBarId);
                                ErrorReporter.report("Missing required view with ID: ".concat(resourceName));
                                return null;
                            }
                        }
                    }
                }
                // Failure among the first four root lookups, cursor_left through
                // read_aloud_float_bar_container; the report is made and null returned, so no
                // partially built binding is handed out.
                String resourceName2 = root.getResources().getResourceName(missingId);
                ErrorReporter.report("Missing required view with ID: ".concat(resourceName2));
                return null;
            case 1:
                // Variants 1, 2 and every other value forward straight to the activity's
                // accessors; nothing is cached here.
                return activity.getDefaultViewModelProviderFactory();
            case 2:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
