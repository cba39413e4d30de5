/*
 * Turns a fragment's view into one of several typed binding objects, and the integer fixed at
 * construction decides which one. Each call casts its argument to a Fragment, takes the fragment's
 * root view, and looks up the required children one at a time through ViewFinder. The first lookup
 * that returns null ends the search. If every lookup succeeds, the found views go to the chosen
 * binding's constructor in a fixed order. If one fails, the resource name of the first missing ID
 * goes to ErrorReporter and the call returns null. Several view types skip these checks and hand
 * the whole root to SwipeRefreshListBinding.bind instead.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.slider.Slider;
import com.moread.reader.R;

import app.ui.binding.BookshelfSettingsBinding;
import app.ui.binding.ColorPickerDialogBinding;
import app.ui.binding.WebEditorBinding;
import app.ui.binding.ShelfHeaderBinding;
import app.ui.binding.TipLayoutBinding;
import app.ui.binding.PhotoViewLayoutBinding;
import app.ui.binding.BookshelfBinding2;
import app.ui.binding.LoadingBinding;
import app.ui.binding.TtsControlBinding;
import app.ui.binding.BgSettingsBinding;
import app.ui.binding.TextStyleBinding;
import app.ui.binding.EditDialogBinding;
import app.ui.binding.LineStyleBinding;
import app.ui.binding.SwipeRefreshListBinding;
import app.ui.binding.ChapterTimeBinding;
import app.ui.binding.SearchBarBinding;
import app.ui.binding.NoteEditBinding;
import app.ui.binding.TitleSettingsBinding;
import app.ui.binding.ReadMenuBinding2;
import app.ui.binding.ShadowDialogBinding;
import app.ui.binding.SourceEditBinding;
import app.ui.binding.VariableEditBinding;

import viewutil.ViewFinder;
import errors.ErrorReporter;
import kotlin.jvm.functions.Function1;

import io.legado.app.lib.theme.view.ThemeEditText;
import io.legado.app.lib.theme.view.ThemeRadioButton;
import io.legado.app.lib.theme.view.ThemeRadioNoButton;
import io.legado.app.lib.theme.view.ThemeSwitch;
import io.legado.app.ui.book.read.config.ChineseConverter;
import io.legado.app.ui.book.read.config.TextFontWeightConverter;
import io.legado.app.ui.widget.DetailSeekBar;
import io.legado.app.ui.widget.HsvPanelView;
import io.legado.app.ui.widget.LabeledValueRow;
import io.legado.app.ui.widget.ReadMenuActionButton;
import io.legado.app.ui.widget.TitleBar;
import io.legado.app.ui.widget.anima.RotateLoading;
import io.legado.app.ui.widget.image.PhotoView;
import io.legado.app.ui.widget.text.AccentTextView;
import io.legado.app.ui.widget.text.BadgeView;
import io.legado.app.ui.widget.text.ScrollTextView;

/**
 * Binds the view of a fragment to the binding selected by viewType.
 * When a required child view is missing, its resource name is reported and null is returned.
 */
public final class ViewBindingFactory implements Function1 {

    /**
     * Picks the branch of invoke on every call. It is set once in the constructor and never
     * range-checked. Values 0 to 22 select a specific layout, while any other value, negative ones
     * included, reaches the default branch and its SwipeRefreshListBinding.bind delegation.
     */
    public final int viewType;

    /**
     * Only stores the selector; no view lookup happens here. The instance holds no other state, so
     * each call to invoke reads whatever view the fragment has at that moment, and repeated calls
     * repeat every lookup from scratch.
     */
    public ViewBindingFactory(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Takes and returns Object because the class implements the raw Function1, so the compiler
     * does not check what callers pass or receive. Callers must cast the result to the binding
     * type that matches viewType. They must also test for null first, because every branch that
     * checks children in this class can return null after reporting.
     */
    @Override
    public final Object invoke(Object obj) {
        // Throws ClassCastException when the argument is not a Fragment. Nothing in this method
        // catches it, so that failure reaches the caller directly rather than going through
        // ErrorReporter.
        Fragment fragment = (Fragment) obj;
        // These five IDs are preloaded so that branches can reuse the same variables as "the ID to
        // report". When a lookup fails on a path where no else branch reassigns the variable, the
        // preloaded value is what gets reported. For example, in case 0 a missing tv_ok leaves
        // okId at R.id.tv_ok, which is the right name. Being locals, they start from these values
        // again on every call.
        int okId = R.id.tv_ok;
        // Only case 13 uses nameId, as its report variable. There every failing path assigns it,
        // so this starting value is never what that case reports.
        int nameId = R.id.tv_name;
        // Cases 12, 17 and 18 use settingId as their report variable. Each failing path in those
        // cases assigns it before reporting, so the preloaded ll_setting value itself is never
        // printed.
        int settingId = R.id.ll_setting;
        // Cases 4 and 8 use bgId. In both, a missing vw_bg has no else branch, so bgId keeps this
        // preloaded R.id.vw_bg and the report names the right view without an extra assignment.
        int bgId = R.id.vw_bg;
        // Cases 3, 5 and 6 use toolBarId. Case 3 reports it unchanged when tool_bar is missing,
        // case 6 copies it into its own report variable for the same failure, and case 5
        // overwrites it on every failing path.
        int toolBarId = R.id.tool_bar;
        // Every case ends in a return, so no case falls through into the next even though no break
        // statements appear. Moving or removing a return would let control run into a later case
        // with the wrong layout.
        switch (viewType) {
            // Needs the LinearLayout root plus ten children for a ColorPickerDialogBinding. The
            // children are looked up in constructor order, so the first missing one in that order
            // is the only one reported, even when several are absent.
            case 0: {
                // getClass is called only for its side effect. When the fragment is null it throws
                // NullPointerException here, before requireView is reached, and the Class value it
                // returns is discarded. The same call opens every branch below.
                fragment.getClass();
                // requireView throws IllegalStateException when the fragment has no view, for
                // example before its view is created or after it is destroyed. So the factory must
                // be invoked while the fragment's view exists, and that failure is also not routed
                // to ErrorReporter.
                View root = fragment.requireView();
                // currentId is set before each lookup from et_hex through slider_alpha. A failure
                // among those six therefore copies currentId into okId in the matching else
                // branch, and okId feeds the single report after the nested ifs.
                int currentId = R.id.et_hex;
                // Each lookup result is cast to the class the binding constructor expects. A view
                // found under the ID but of an incompatible class throws ClassCastException at the
                // cast, while only a null result takes the reporting path. Renaming the class of a
                // widget in the layout therefore means changing its cast here too.
                ThemeEditText etHex = (ThemeEditText) ViewFinder.findChildViewById(currentId, root);
                if (etHex != null) {
                    currentId = R.id.hsv_panel;
                    HsvPanelView hsvPanel = (HsvPanelView) ViewFinder.findChildViewById(currentId, root);
                    if (hsvPanel != null) {
                        currentId = R.id.layout_alpha;
                        LinearLayout layoutAlpha = (LinearLayout) ViewFinder.findChildViewById(currentId, root);
                        if (layoutAlpha != null) {
                            currentId = R.id.layout_palette;
                            LinearLayout layoutPalette = (LinearLayout) ViewFinder.findChildViewById(currentId, root);
                            if (layoutPalette != null) {
                                currentId = R.id.recycler_palette;
                                RecyclerView recyclerPalette = (RecyclerView) ViewFinder.findChildViewById(currentId, root);
                                if (recyclerPalette != null) {
                                    currentId = R.id.slider_alpha;
                                    Slider sliderAlpha = (Slider) ViewFinder.findChildViewById(currentId, root);
                                    if (sliderAlpha != null) {
                                        // tv_cancel and tv_ok are looked up with literal IDs
                                        // instead of through currentId. A missing tv_cancel is
                                        // named by the explicit assignment in its else branch, and
                                        // a missing tv_ok relies on okId still holding its
                                        // preloaded R.id.tv_ok.
                                        MaterialButton tvCancel = (MaterialButton) ViewFinder.findChildViewById(R.id.tv_cancel, root);
                                        if (tvCancel != null) {
                                            MaterialButton tvOk = (MaterialButton) ViewFinder.findChildViewById(R.id.tv_ok, root);
                                            if (tvOk != null) {
                                                // From here on okId itself becomes the tracking
                                                // variable. It is set to each preview ID before that
                                                // lookup, so a missing view_current_preview or
                                                // view_initial_preview is reported without any else
                                                // branch of its own.
                                                okId = R.id.view_current_preview;
                                                View viewCurrentPreview = ViewFinder.findChildViewById(okId, root);
                                                if (viewCurrentPreview != null) {
                                                    okId = R.id.view_initial_preview;
                                                    View viewInitialPreview = ViewFinder.findChildViewById(okId, root);
                                                    if (viewInitialPreview != null) {
                                                        // The root is cast to LinearLayout only here, after
                                                        // all ten children were found. A root of another
                                                        // class therefore throws ClassCastException after a
                                                        // complete and otherwise successful search rather
                                                        // than producing a report.
                                                        return new ColorPickerDialogBinding((LinearLayout) root, etHex, hsvPanel, layoutAlpha, layoutPalette, recyclerPalette, sliderAlpha, tvCancel, tvOk, viewCurrentPreview, viewInitialPreview);
                                                    }
                                                }
                                            }
                                        } else {
                                            // Example: et_hex through slider_alpha were all found
                                            // but tv_cancel was not, so this line makes okId name
                                            // tv_cancel. The report below then prints that
                                            // resource name, and tv_ok and the previews are never
                                            // looked up.
                                            okId = R.id.tv_cancel;
                                        }
                                    } else {
                                        okId = currentId;
                                    }
                                } else {
                                    okId = currentId;
                                }
                            } else {
                                okId = currentId;
                            }
                        } else {
                            okId = currentId;
                        }
                    } else {
                        okId = currentId;
                    }
                } else {
                    okId = currentId;
                }
                // getResourceName turns the numeric ID into its full package:type/entry form for
                // the message. It throws Resources.NotFoundException if the ID is unknown to the
                // root's resources. After reporting, the method returns null, so the caller learns
                // of the failure only through the return value.
                ErrorReporter.report("Missing required view with ID: ".concat(root.getResources().getResourceName(okId)));
                return null;
            }
            // Needs a single child, photo_view, under a ConstraintLayout root. With only one
            // lookup, its ID variable is reported directly and no tracking variable is needed.
            case 1: {
                fragment.getClass();
                View root2 = fragment.requireView();
                int photoViewId = R.id.photo_view;
                PhotoView photoView = (PhotoView) ViewFinder.findChildViewById(photoViewId, root2);
                if (photoView != null) {
                    // The root cast to ConstraintLayout happens only after photo_view was found. A
                    // root of another class therefore throws at this line instead of reporting.
                    return new PhotoViewLayoutBinding((ConstraintLayout) root2, photoView);
                }
                ErrorReporter.report("Missing required view with ID: ".concat(root2.getResources().getResourceName(photoViewId)));
                return null;
            }
            // Needs a LinearLayout root and nineteen children for a ChapterTimeBinding: two
            // ThemeEditText fields, three LinearLayout rows and fourteen TextViews. currentId is
            // reassigned just before each lookup, so after any failure it already holds the
            // missing ID. That lets one report after the nested ifs serve every failure with no
            // else branches.
            case 2: {
                fragment.getClass();
                View root3 = fragment.requireView();
                // Example: et_chapter and et_time are found but ll_chapter_input is not. currentId
                // was set to ll_chapter_input just before the failed lookup, so control drops out
                // of every if with that value and the report names ll_chapter_input.
                int currentId = R.id.et_chapter;
                ThemeEditText etChapter = (ThemeEditText) ViewFinder.findChildViewById(currentId, root3);
                if (etChapter != null) {
                    currentId = R.id.et_time;
                    ThemeEditText etTime = (ThemeEditText) ViewFinder.findChildViewById(currentId, root3);
                    if (etTime != null) {
                        currentId = R.id.ll_chapter_input;
                        LinearLayout llChapterInput = (LinearLayout) ViewFinder.findChildViewById(currentId, root3);
                        if (llChapterInput != null) {
                            currentId = R.id.ll_status;
                            LinearLayout llStatus = (LinearLayout) ViewFinder.findChildViewById(currentId, root3);
                            if (llStatus != null) {
                                currentId = R.id.ll_time_input;
                                LinearLayout llTimeInput = (LinearLayout) ViewFinder.findChildViewById(currentId, root3);
                                if (llTimeInput != null) {
                                    currentId = R.id.tv_chapter_custom;
                                    TextView tvChapterCustom = (TextView) ViewFinder.findChildViewById(currentId, root3);
                                    if (tvChapterCustom != null) {
                                        currentId = R.id.tv_chapter_ok;
                                        TextView tvChapterOk = (TextView) ViewFinder.findChildViewById(currentId, root3);
                                        if (tvChapterOk != null) {
                                            currentId = R.id.tv_chapter_p1;
                                            TextView tvChapterP1 = (TextView) ViewFinder.findChildViewById(currentId, root3);
                                            if (tvChapterP1 != null) {
                                                currentId = R.id.tv_chapter_p2;
                                                TextView tvChapterP2 = (TextView) ViewFinder.findChildViewById(currentId, root3);
                                                if (tvChapterP2 != null) {
                                                    currentId = R.id.tv_chapter_p3;
                                                    TextView tvChapterP3 = (TextView) ViewFinder.findChildViewById(currentId, root3);
                                                    if (tvChapterP3 != null) {
                                                        currentId = R.id.tv_chapter_p4;
                                                        TextView tvChapterP4 = (TextView) ViewFinder.findChildViewById(currentId, root3);
                                                        if (tvChapterP4 != null) {
                                                            currentId = R.id.tv_off;
                                                            TextView tvOff = (TextView) ViewFinder.findChildViewById(currentId, root3);
                                                            if (tvOff != null) {
                                                                currentId = R.id.tv_status;
                                                                TextView tvStatus = (TextView) ViewFinder.findChildViewById(currentId, root3);
                                                                if (tvStatus != null) {
                                                                    currentId = R.id.tv_time_custom;
                                                                    TextView tvTimeCustom = (TextView) ViewFinder.findChildViewById(currentId, root3);
                                                                    if (tvTimeCustom != null) {
                                                                        currentId = R.id.tv_time_ok;
                                                                        TextView tvTimeOk = (TextView) ViewFinder.findChildViewById(currentId, root3);
                                                                        if (tvTimeOk != null) {
                                                                            currentId = R.id.tv_time_p1;
                                                                            TextView tvTimeP1 = (TextView) ViewFinder.findChildViewById(currentId, root3);
                                                                            if (tvTimeP1 != null) {
                                                                                currentId = R.id.tv_time_p2;
                                                                                TextView tvTimeP2 = (TextView) ViewFinder.findChildViewById(currentId, root3);
                                                                                if (tvTimeP2 != null) {
                                                                                    currentId = R.id.tv_time_p3;
                                                                                    TextView tvTimeP3 = (TextView) ViewFinder.findChildViewById(currentId, root3);
                                                                                    if (tvTimeP3 != null) {
                                                                                        currentId = R.id.tv_time_p4;
                                                                                        TextView tvTimeP4 = (TextView) ViewFinder.findChildViewById(currentId, root3);
                                                                                        if (tvTimeP4 != null) {
                                                                                            // The argument order follows the lookup order and
                                                                                            // the constructor's parameters are positional. Many
                                                                                            // of them share the type TextView, so swapping two
                                                                                            // arguments here would still compile but wire the
                                                                                            // wrong views into the binding.
                                                                                            return new ChapterTimeBinding((LinearLayout) root3, etChapter, etTime, llChapterInput, llStatus, llTimeInput, tvChapterCustom, tvChapterOk, tvChapterP1, tvChapterP2, tvChapterP3, tvChapterP4, tvOff, tvStatus, tvTimeCustom, tvTimeOk, tvTimeP1, tvTimeP2, tvTimeP3, tvTimeP4);
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when some lookup returned null. A complete run returns from the
                // innermost if and never arrives here.
                ErrorReporter.report("Missing required view with ID: ".concat(root3.getResources().getResourceName(currentId)));
                return null;
            }
            // Needs a DrawerLayout root for a SearchBarBinding. currentId2 tracks the lookups from
            // badge_view through toc_list. tool_bar, checked last, has its own report that prints
            // toolBarId, which still holds its preloaded R.id.tool_bar at that point.
            case 3: {
                fragment.getClass();
                View root4 = fragment.requireView();
                int currentId2 = R.id.badge_view;
                BadgeView badgeView = (BadgeView) ViewFinder.findChildViewById(currentId2, root4);
                if (badgeView != null) {
                    currentId2 = R.id.btn_search_next;
                    ImageButton searchNext = (ImageButton) ViewFinder.findChildViewById(currentId2, root4);
                    if (searchNext != null) {
                        currentId2 = R.id.btn_search_prev;
                        ImageButton searchPrev = (ImageButton) ViewFinder.findChildViewById(currentId2, root4);
                        if (searchPrev != null) {
                            // The root is cast to DrawerLayout in the middle of the chain, after
                            // badge_view and both search buttons were found. A root of another
                            // class passes those lookups and then throws ClassCastException here,
                            // before search_bar is checked.
                            DrawerLayout drawerLayout = (DrawerLayout) root4;
                            currentId2 = R.id.search_bar;
                            LinearLayout searchBar = (LinearLayout) ViewFinder.findChildViewById(currentId2, root4);
                            if (searchBar != null) {
                                currentId2 = R.id.search_count;
                                TextView searchCount = (TextView) ViewFinder.findChildViewById(currentId2, root4);
                                if (searchCount != null) {
                                    currentId2 = R.id.search_input;
                                    ThemeEditText searchInput = (ThemeEditText) ViewFinder.findChildViewById(currentId2, root4);
                                    if (searchInput != null) {
                                        currentId2 = R.id.text_view;
                                        ScrollTextView textView = (ScrollTextView) ViewFinder.findChildViewById(currentId2, root4);
                                        if (textView != null) {
                                            currentId2 = R.id.toc_list;
                                            RecyclerView tocList = (RecyclerView) ViewFinder.findChildViewById(currentId2, root4);
                                            if (tocList != null) {
                                                Toolbar toolBar = (Toolbar) ViewFinder.findChildViewById(R.id.tool_bar, root4);
                                                if (toolBar != null) {
                                                    // drawerLayout is passed twice, as the first
                                                    // argument and again as the fifth. The binding gets
                                                    // the same root reference in both positions.
                                                    return new SearchBarBinding(drawerLayout, badgeView, searchNext, searchPrev, drawerLayout, searchBar, searchCount, searchInput, textView, tocList, toolBar);
                                                }
                                                // Separate report for a missing tool_bar that
                                                // returns at once. Without this early return,
                                                // control would reach the shared line below, which
                                                // overwrites toolBarId with currentId2, then holding
                                                // toc_list, and the wrong view would be named.
                                                ErrorReporter.report("Missing required view with ID: ".concat(root4.getResources().getResourceName(toolBarId)));
                                                return null;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Every earlier failure lands here with currentId2 holding the missing ID. Copying
                // it into toolBarId lets one report line serve all those paths.
                toolBarId = currentId2;
                ErrorReporter.report("Missing required view with ID: ".concat(root4.getResources().getResourceName(toolBarId)));
                return null;
            }
            // Needs a FrameLayout root for a VariableEditBinding and checks tool_bar, tv_comment,
            // tv_variable and vw_bg in that order. vw_bg must be present, but only the root and
            // the first three views are passed to the constructor.
            case 4: {
                fragment.getClass();
                View root5 = fragment.requireView();
                Toolbar toolBar = (Toolbar) ViewFinder.findChildViewById(R.id.tool_bar, root5);
                if (toolBar == null) {
                    // Here each failure branch assigns the missing ID, and the success path
                    // continues in the else. A missing vw_bg leaves bgId at its preloaded
                    // R.id.vw_bg, so that last failure needs no assignment.
                    bgId = R.id.tool_bar;
                } else {
                    int commentId = R.id.tv_comment;
                    // tv_comment is cast to TextView and tv_variable to ThemeEditText. If the
                    // layout changes either class, the matching cast has to change with it.
                    TextView etComment = (TextView) ViewFinder.findChildViewById(commentId, root5);
                    if (etComment == null) {
                        bgId = commentId;
                    } else {
                        int variableId = R.id.tv_variable;
                        ThemeEditText etVariable = (ThemeEditText) ViewFinder.findChildViewById(variableId, root5);
                        if (etVariable == null) {
                            bgId = variableId;
                        } else {
                            LinearLayout vwBg = (LinearLayout) ViewFinder.findChildViewById(R.id.vw_bg, root5);
                            if (vwBg != null) {
                                // vwBg is used only as a presence check before this line and is
                                // not among the arguments.
                                return new VariableEditBinding((FrameLayout) root5, toolBar, etComment, etVariable);
                            }
                        }
                    }
                }
                ErrorReporter.report("Missing required view with ID: ".concat(root5.getResources().getResourceName(bgId)));
                return null;
            }
            // Needs a LinearLayout root for a WebEditorBinding and checks fl_editor,
            // loading_progress, tool_bar and web_view_container in that order. currentId3 tracks
            // the first two lookups, and toolBarId carries the final missing ID into the single
            // report.
            case 5: {
                fragment.getClass();
                View root6 = fragment.requireView();
                int currentId3 = R.id.fl_editor;
                FrameLayout flEditor = (FrameLayout) ViewFinder.findChildViewById(currentId3, root6);
                if (flEditor != null) {
                    currentId3 = R.id.loading_progress;
                    ProgressBar loadingProgress = (ProgressBar) ViewFinder.findChildViewById(currentId3, root6);
                    if (loadingProgress != null) {
                        Toolbar toolBar = (Toolbar) ViewFinder.findChildViewById(R.id.tool_bar, root6);
                        if (toolBar == null) {
                            // toolBarId is the report variable for this case. It names tool_bar
                            // here, is set to web_view_container before that lookup, and receives
                            // currentId3 for the first two failures. After this if-else it
                            // therefore names whichever lookup failed.
                            toolBarId = R.id.tool_bar;
                        } else {
                            toolBarId = R.id.web_view_container;
                            FrameLayout webViewContainer = (FrameLayout) ViewFinder.findChildViewById(toolBarId, root6);
                            if (webViewContainer != null) {
                                return new WebEditorBinding((LinearLayout) root6, flEditor, loadingProgress, toolBar, webViewContainer);
                            }
                        }
                    } else {
                        // currentId3 already holds loading_progress here, or fl_editor in the
                        // outer else. So both early failures only need to copy it.
                        toolBarId = currentId3;
                    }
                } else {
                    toolBarId = currentId3;
                }
                ErrorReporter.report("Missing required view with ID: ".concat(root6.getResources().getResourceName(toolBarId)));
                return null;
            }
            // Needs a ConstraintLayout root for a LoadingBinding and checks content_view,
            // rl_loading and tool_bar. contentViewId starts as the first ID and is overwritten
            // only on later failures, so a missing content_view is reported with no extra branch.
            case 6: {
                fragment.getClass();
                View root7 = fragment.requireView();
                int contentViewId = R.id.content_view;
                ThemeEditText contentView = (ThemeEditText) ViewFinder.findChildViewById(contentViewId, root7);
                if (contentView != null) {
                    int rlLoadingId = R.id.rl_loading;
                    RotateLoading rlLoading = (RotateLoading) ViewFinder.findChildViewById(rlLoadingId, root7);
                    if (rlLoading != null) {
                        Toolbar toolBar = (Toolbar) ViewFinder.findChildViewById(R.id.tool_bar, root7);
                        if (toolBar != null) {
                            return new LoadingBinding((ConstraintLayout) root7, contentView, rlLoading, toolBar);
                        }
                        // toolBarId still holds its preloaded R.id.tool_bar because nothing in
                        // this case changes it. That is why copying it here names the missing
                        // toolbar.
                        contentViewId = toolBarId;
                    } else {
                        contentViewId = rlLoadingId;
                    }
                }
                ErrorReporter.report("Missing required view with ID: ".concat(root7.getResources().getResourceName(contentViewId)));
                return null;
            }
            // Hands the whole root to SwipeRefreshListBinding.bind, as cases 9, 19, 20 and default
            // also do. This class checks no children and reports nothing for these view types.
            // What comes back, and how missing children are handled, depends on that bind method.
            case 7: {
                fragment.getClass();
                return SwipeRefreshListBinding.bind(fragment.requireView());
            }
            // Needs a FrameLayout root for a NoteEditBinding and runs eight lookups: btn_cancel,
            // btn_delete, btn_ok, edit_book_text, edit_note, tool_bar, tv_chapter_name and vw_bg.
            // tool_bar and vw_bg must exist but are not passed on, so the constructor gets the
            // root and six views.
            case 8: {
                fragment.getClass();
                View root9 = fragment.requireView();
                int btnCancelId = R.id.btn_cancel;
                MaterialButton btnCancel = (MaterialButton) ViewFinder.findChildViewById(btnCancelId, root9);
                if (btnCancel != null) {
                    int btnDeleteId = R.id.btn_delete;
                    MaterialButton btnDelete = (MaterialButton) ViewFinder.findChildViewById(btnDeleteId, root9);
                    if (btnDelete != null) {
                        int btnOkId = R.id.btn_ok;
                        MaterialButton btnOk = (MaterialButton) ViewFinder.findChildViewById(btnOkId, root9);
                        if (btnOk != null) {
                            int editBookTextId = R.id.edit_book_text;
                            ThemeEditText editBookText = (ThemeEditText) ViewFinder.findChildViewById(editBookTextId, root9);
                            if (editBookText != null) {
                                int editNoteId = R.id.edit_note;
                                ThemeEditText editNote = (ThemeEditText) ViewFinder.findChildViewById(editNoteId, root9);
                                if (editNote != null) {
                                    // The toolbar result is used only for this null test and then
                                    // dropped. Its absence still fails the whole binding, with
                                    // bgId naming tool_bar.
                                    if ((Toolbar) ViewFinder.findChildViewById(R.id.tool_bar, root9) == null) {
                                        bgId = R.id.tool_bar;
                                    } else {
                                        int nameId2 = R.id.tv_chapter_name;
                                        TextView tvChapterName = (TextView) ViewFinder.findChildViewById(nameId2, root9);
                                        if (tvChapterName == null) {
                                            bgId = nameId2;
                                        } else {
                                            LinearLayout vwBg = (LinearLayout) ViewFinder.findChildViewById(R.id.vw_bg, root9);
                                            if (vwBg != null) {
                                                // tv_chapter_name is passed right after the root,
                                                // ahead of the buttons, although it was looked up
                                                // after them. The constructor's parameter order, not
                                                // the lookup order, decides this argument list.
                                                return new NoteEditBinding((FrameLayout) root9, tvChapterName, btnCancel, btnDelete, btnOk, editBookText, editNote);
                                            }
                                        }
                                    }
                                } else {
                                    bgId = editNoteId;
                                }
                            } else {
                                bgId = editBookTextId;
                            }
                        } else {
                            bgId = btnOkId;
                        }
                    } else {
                        bgId = btnDeleteId;
                    }
                } else {
                    // Example: btn_cancel is missing, so bgId becomes btn_cancel and none of the
                    // later lookups run. Even if edit_note were also missing, only btn_cancel
                    // would appear in the report.
                    bgId = btnCancelId;
                }
                // Reports the single ID left in bgId. Either an else branch set it, or it kept the
                // preloaded vw_bg when that was the last view missing.
                ErrorReporter.report("Missing required view with ID: ".concat(root9.getResources().getResourceName(bgId)));
                return null;
            }
            case 9: {
                fragment.getClass();
                // Same delegation as case 7: this value leads to the same bind call on the same
                // root.
                return SwipeRefreshListBinding.bind(fragment.requireView());
            }
            // Needs a LinearLayout root for a ShadowDialogBinding, built from three SeekBar
            // controls, two TextViews and the v_shadow_color view, all looked up in constructor
            // order.
            case 10: {
                fragment.getClass();
                View root11 = fragment.requireView();
                int seekbarDxId = R.id.seekbar_dx;
                SeekBar seekbarDx = (SeekBar) ViewFinder.findChildViewById(seekbarDxId, root11);
                if (seekbarDx != null) {
                    int seekbarDyId = R.id.seekbar_dy;
                    SeekBar seekbarDy = (SeekBar) ViewFinder.findChildViewById(seekbarDyId, root11);
                    if (seekbarDy != null) {
                        int seekbarRadiusId = R.id.seekbar_radius;
                        SeekBar seekbarRadius = (SeekBar) ViewFinder.findChildViewById(seekbarRadiusId, root11);
                        if (seekbarRadius != null) {
                            int tvCancelId = R.id.tv_cancel;
                            TextView tvCancel = (TextView) ViewFinder.findChildViewById(tvCancelId, root11);
                            if (tvCancel != null) {
                                int tvOkId = R.id.tv_ok;
                                TextView tvOk = (TextView) ViewFinder.findChildViewById(tvOkId, root11);
                                if (tvOk != null) {
                                    // okId switches to v_shadow_color only after tv_ok was found.
                                    // A missing tv_ok has no else branch, so okId keeps its
                                    // preloaded R.id.tv_ok, which is exactly the ID that failed.
                                    okId = R.id.v_shadow_color;
                                    View vShadowColor = ViewFinder.findChildViewById(okId, root11);
                                    if (vShadowColor != null) {
                                        return new ShadowDialogBinding((LinearLayout) root11, seekbarDx, seekbarDy, seekbarRadius, tvCancel, tvOk, vShadowColor);
                                    }
                                }
                            } else {
                                okId = tvCancelId;
                            }
                        } else {
                            okId = seekbarRadiusId;
                        }
                    } else {
                        okId = seekbarDyId;
                    }
                } else {
                    // Example: seekbar_dx is missing, so okId takes seekbar_dx here, and the other
                    // five lookups never run before the report below.
                    okId = seekbarDxId;
                }
                ErrorReporter.report("Missing required view with ID: ".concat(root11.getResources().getResourceName(okId)));
                return null;
            }
            // Needs a NestedScrollView root for a BookshelfSettingsBinding and runs thirty
            // lookups: five cell LinearLayouts, five ImageViews, ll_view_cells, five ThemeSwitch
            // toggles, two group-style and six sort TextViews, five more TextViews and a divider.
            // ll_view_cells is the one required view left out of the constructor.
            case 11: {
                fragment.getClass();
                View root12 = fragment.requireView();
                // currentId is declared without a value. Java's definite-assignment rule still
                // holds because each failing path assigns it in an else branch, one per lookup,
                // before control reaches the report.
                int currentId;
                int cellViewGrid3Id = R.id.cell_view_grid3;
                LinearLayout cellViewGrid3 = (LinearLayout) ViewFinder.findChildViewById(cellViewGrid3Id, root12);
                if (cellViewGrid3 != null) {
                    int cellViewGrid4Id = R.id.cell_view_grid4;
                    LinearLayout cellViewGrid4 = (LinearLayout) ViewFinder.findChildViewById(cellViewGrid4Id, root12);
                    if (cellViewGrid4 != null) {
                        int cellViewGrid5Id = R.id.cell_view_grid5;
                        LinearLayout cellViewGrid5 = (LinearLayout) ViewFinder.findChildViewById(cellViewGrid5Id, root12);
                        if (cellViewGrid5 != null) {
                            int cellViewGrid6Id = R.id.cell_view_grid6;
                            LinearLayout cellViewGrid6 = (LinearLayout) ViewFinder.findChildViewById(cellViewGrid6Id, root12);
                            if (cellViewGrid6 != null) {
                                int cellViewListId = R.id.cell_view_list;
                                LinearLayout cellViewList = (LinearLayout) ViewFinder.findChildViewById(cellViewListId, root12);
                                if (cellViewList != null) {
                                    int ivViewGrid3Id = R.id.iv_view_grid3;
                                    ImageView ivViewGrid3 = (ImageView) ViewFinder.findChildViewById(ivViewGrid3Id, root12);
                                    if (ivViewGrid3 != null) {
                                        int ivViewGrid4Id = R.id.iv_view_grid4;
                                        ImageView ivViewGrid4 = (ImageView) ViewFinder.findChildViewById(ivViewGrid4Id, root12);
                                        if (ivViewGrid4 != null) {
                                            int ivViewGrid5Id = R.id.iv_view_grid5;
                                            ImageView ivViewGrid5 = (ImageView) ViewFinder.findChildViewById(ivViewGrid5Id, root12);
                                            if (ivViewGrid5 != null) {
                                                int ivViewGrid6Id = R.id.iv_view_grid6;
                                                ImageView ivViewGrid6 = (ImageView) ViewFinder.findChildViewById(ivViewGrid6Id, root12);
                                                if (ivViewGrid6 != null) {
                                                    int ivViewListId = R.id.iv_view_list;
                                                    ImageView ivViewList = (ImageView) ViewFinder.findChildViewById(ivViewListId, root12);
                                                    if (ivViewList != null) {
                                                        int llViewCellsId = R.id.ll_view_cells;
                                                        LinearLayout llViewCells = (LinearLayout) ViewFinder.findChildViewById(llViewCellsId, root12);
                                                        // ll_view_cells must be present, but its view is not
                                                        // among the constructor arguments. It only decides
                                                        // whether the binding is built.
                                                        if (llViewCells != null) {
                                                            int swShowBookshelfFastScrollerId = R.id.sw_show_bookshelf_fast_scroller;
                                                            ThemeSwitch swShowBookshelfFastScroller = (ThemeSwitch) ViewFinder.findChildViewById(swShowBookshelfFastScrollerId, root12);
                                                            if (swShowBookshelfFastScroller != null) {
                                                                int swShowLastUpdateTimeId = R.id.sw_show_last_update_time;
                                                                ThemeSwitch swShowLastUpdateTime = (ThemeSwitch) ViewFinder.findChildViewById(swShowLastUpdateTimeId, root12);
                                                                if (swShowLastUpdateTime != null) {
                                                                    int swShowReadProgressId = R.id.sw_show_read_progress;
                                                                    ThemeSwitch swShowReadProgress = (ThemeSwitch) ViewFinder.findChildViewById(swShowReadProgressId, root12);
                                                                    if (swShowReadProgress != null) {
                                                                        int swShowUnreadId = R.id.sw_show_unread;
                                                                        ThemeSwitch swShowUnread = (ThemeSwitch) ViewFinder.findChildViewById(swShowUnreadId, root12);
                                                                        if (swShowUnread != null) {
                                                                            int swShowWaitUpBooksId = R.id.sw_show_wait_up_books;
                                                                            ThemeSwitch swShowWaitUpBooks = (ThemeSwitch) ViewFinder.findChildViewById(swShowWaitUpBooksId, root12);
                                                                            if (swShowWaitUpBooks != null) {
                                                                                int swGroupStyle0Id = R.id.tv_group_style_0;
                                                                                TextView swGroupStyle0 = (TextView) ViewFinder.findChildViewById(swGroupStyle0Id, root12);
                                                                                if (swGroupStyle0 != null) {
                                                                                    int swGroupStyle1Id = R.id.tv_group_style_1;
                                                                                    TextView swGroupStyle1 = (TextView) ViewFinder.findChildViewById(swGroupStyle1Id, root12);
                                                                                    if (swGroupStyle1 != null) {
                                                                                        int tvSort0Id = R.id.tv_sort_0;
                                                                                        TextView tvSort0 = (TextView) ViewFinder.findChildViewById(tvSort0Id, root12);
                                                                                        if (tvSort0 != null) {
                                                                                            int tvSort1Id = R.id.tv_sort_1;
                                                                                            TextView tvSort1 = (TextView) ViewFinder.findChildViewById(tvSort1Id, root12);
                                                                                            if (tvSort1 != null) {
                                                                                                int tvSort2Id = R.id.tv_sort_2;
                                                                                                TextView tvSort2 = (TextView) ViewFinder.findChildViewById(tvSort2Id, root12);
                                                                                                if (tvSort2 != null) {
                                                                                                    int tvSort3Id = R.id.tv_sort_3;
                                                                                                    TextView tvSort3 = (TextView) ViewFinder.findChildViewById(tvSort3Id, root12);
                                                                                                    if (tvSort3 != null) {
                                                                                                        int tvSort4Id = R.id.tv_sort_4;
                                                                                                        TextView tvSort4 = (TextView) ViewFinder.findChildViewById(tvSort4Id, root12);
                                                                                                        if (tvSort4 != null) {
                                                                                                            int tvSort5Id = R.id.tv_sort_5;
                                                                                                            TextView tvSort5 = (TextView) ViewFinder.findChildViewById(tvSort5Id, root12);
                                                                                                            if (tvSort5 != null) {
                                                                                                                int tvViewGrid3Id = R.id.tv_view_grid3;
                                                                                                                TextView tvViewGrid3 = (TextView) ViewFinder.findChildViewById(tvViewGrid3Id, root12);
                                                                                                                if (tvViewGrid3 != null) {
                                                                                                                    int tvViewGrid4Id = R.id.tv_view_grid4;
                                                                                                                    TextView tvViewGrid4 = (TextView) ViewFinder.findChildViewById(tvViewGrid4Id, root12);
                                                                                                                    if (tvViewGrid4 != null) {
                                                                                                                        int tvViewGrid5Id = R.id.tv_view_grid5;
                                                                                                                        TextView tvViewGrid5 = (TextView) ViewFinder.findChildViewById(tvViewGrid5Id, root12);
                                                                                                                        if (tvViewGrid5 != null) {
                                                                                                                            int tvViewGrid6Id = R.id.tv_view_grid6;
                                                                                                                            TextView tvViewGrid6 = (TextView) ViewFinder.findChildViewById(tvViewGrid6Id, root12);
                                                                                                                            if (tvViewGrid6 != null) {
                                                                                                                                int tvViewListId = R.id.tv_view_list;
                                                                                                                                TextView tvViewList = (TextView) ViewFinder.findChildViewById(tvViewListId, root12);
                                                                                                                                if (tvViewList != null) {
                                                                                                                                    int vDividerId = R.id.v_divider;
                                                                                                                                    View vDivider = ViewFinder.findChildViewById(vDividerId, root12);
                                                                                                                                    if (vDivider != null) {
                                                                                                                                        // Thirty IDs are probed before this line, and each
                                                                                                                                        // success adds one nesting level. Adding a required
                                                                                                                                        // view therefore means adding a lookup level, a
                                                                                                                                        // matching else branch that records its ID, and a
                                                                                                                                        // constructor argument if the binding needs it.
                                                                                                                                        return new BookshelfSettingsBinding((NestedScrollView) root12, cellViewGrid3, cellViewGrid4, cellViewGrid5, cellViewGrid6, cellViewList, ivViewGrid3, ivViewGrid4, ivViewGrid5, ivViewGrid6, ivViewList, swShowBookshelfFastScroller, swShowLastUpdateTime, swShowReadProgress, swShowUnread, swShowWaitUpBooks, swGroupStyle0, swGroupStyle1, tvSort0, tvSort1, tvSort2, tvSort3, tvSort4, tvSort5, tvViewGrid3, tvViewGrid4, tvViewGrid5, tvViewGrid6, tvViewList, vDivider);
                                                                                                                                    } else {
                                                                                                                                        currentId = vDividerId;
                                                                                                                                    }
                                                                                                                                } else {
                                                                                                                                    currentId = tvViewListId;
                                                                                                                                }
                                                                                                                            } else {
                                                                                                                                currentId = tvViewGrid6Id;
                                                                                                                            }
                                                                                                                        } else {
                                                                                                                            currentId = tvViewGrid5Id;
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        currentId = tvViewGrid4Id;
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    currentId = tvViewGrid3Id;
                                                                                                                }
                                                                                                            } else {
                                                                                                                currentId = tvSort5Id;
                                                                                                            }
                                                                                                        } else {
                                                                                                            currentId = tvSort4Id;
                                                                                                        }
                                                                                                    } else {
                                                                                                        currentId = tvSort3Id;
                                                                                                    }
                                                                                                } else {
                                                                                                    currentId = tvSort2Id;
                                                                                                }
                                                                                            } else {
                                                                                                currentId = tvSort1Id;
                                                                                            }
                                                                                        } else {
                                                                                            currentId = tvSort0Id;
                                                                                        }
                                                                                    } else {
                                                                                        currentId = swGroupStyle1Id;
                                                                                    }
                                                                                } else {
                                                                                    currentId = swGroupStyle0Id;
                                                                                }
                                                                            } else {
                                                                                currentId = swShowWaitUpBooksId;
                                                                            }
                                                                        } else {
                                                                            currentId = swShowUnreadId;
                                                                        }
                                                                    } else {
                                                                        currentId = swShowReadProgressId;
                                                                    }
                                                                } else {
                                                                    currentId = swShowLastUpdateTimeId;
                                                                }
                                                            } else {
                                                                currentId = swShowBookshelfFastScrollerId;
                                                            }
                                                        } else {
                                                            currentId = llViewCellsId;
                                                        }
                                                    } else {
                                                        currentId = ivViewListId;
                                                    }
                                                } else {
                                                    currentId = ivViewGrid6Id;
                                                }
                                            } else {
                                                currentId = ivViewGrid5Id;
                                            }
                                        } else {
                                            currentId = ivViewGrid4Id;
                                        }
                                    } else {
                                        currentId = ivViewGrid3Id;
                                    }
                                } else {
                                    currentId = cellViewListId;
                                }
                            } else {
                                currentId = cellViewGrid6Id;
                            }
                        } else {
                            currentId = cellViewGrid5Id;
                        }
                    } else {
                        currentId = cellViewGrid4Id;
                    }
                } else {
                    // Example: cell_view_grid3 is missing, so currentId gets cell_view_grid3 and
                    // the report runs without any of the other twenty-nine lookups.
                    currentId = cellViewGrid3Id;
                }
                // Only one ID is ever reported per call, so fixing one missing view in a layout
                // may expose the next one on the following run.
                ErrorReporter.report("Missing required view with ID: ".concat(root12.getResources().getResourceName(currentId)));
                return null;
            }
            // Needs a LinearLayout root for a ReadMenuBinding2, built from four
            // ReadMenuActionButton views and a DetailSeekBar looked up in constructor order. Each
            // failure copies its own ID variable into settingId.
            case 12: {
                fragment.getClass();
                View root13 = fragment.requireView();
                int llAutoPageStopId = R.id.ll_auto_page_stop;
                ReadMenuActionButton llAutoPageStop = (ReadMenuActionButton) ViewFinder.findChildViewById(llAutoPageStopId, root13);
                if (llAutoPageStop != null) {
                    int catalogId = R.id.ll_catalog;
                    ReadMenuActionButton catalog = (ReadMenuActionButton) ViewFinder.findChildViewById(catalogId, root13);
                    if (catalog != null) {
                        int mainMenuId = R.id.ll_main_menu;
                        ReadMenuActionButton readMainMenu = (ReadMenuActionButton) ViewFinder.findChildViewById(mainMenuId, root13);
                        if (readMainMenu != null) {
                            int llSettingId = R.id.ll_setting;
                            ReadMenuActionButton readSetting = (ReadMenuActionButton) ViewFinder.findChildViewById(llSettingId, root13);
                            if (readSetting != null) {
                                int seekAutoReadId = R.id.seek_auto_read;
                                DetailSeekBar seekAutoRead = (DetailSeekBar) ViewFinder.findChildViewById(seekAutoReadId, root13);
                                if (seekAutoRead != null) {
                                    // The root cast is the last step, so a root of another class
                                    // throws here after all five children were found.
                                    return new ReadMenuBinding2((LinearLayout) root13, llAutoPageStop, catalog, readMainMenu, readSetting, seekAutoRead);
                                } else {
                                    settingId = seekAutoReadId;
                                }
                            } else {
                                settingId = llSettingId;
                            }
                        } else {
                            settingId = mainMenuId;
                        }
                    } else {
                        settingId = catalogId;
                    }
                } else {
                    settingId = llAutoPageStopId;
                }
                // Example: ll_auto_page_stop and ll_catalog are found but ll_main_menu is not, so
                // settingId holds ll_main_menu and this line reports it.
                ErrorReporter.report("Missing required view with ID: ".concat(root13.getResources().getResourceName(settingId)));
                return null;
            }
            // Needs a LinearLayout root for a BgSettingsBinding and checks eighteen children. Each
            // ID sits in a local named after its resource, and every failure copies that local
            // into nameId, so nameId's preloaded value is never what gets reported.
            case 13: {
                fragment.getClass();
                View root14 = fragment.requireView();
                int iv_delete = R.id.iv_delete;
                ImageView ivDelete = (ImageView) ViewFinder.findChildViewById(iv_delete, root14);
                if (ivDelete != null) {
                    int iv_edit = R.id.iv_edit;
                    ImageView ivEdit = (ImageView) ViewFinder.findChildViewById(iv_edit, root14);
                    if (ivEdit != null) {
                        int iv_export = R.id.iv_export;
                        ImageView ivExport = (ImageView) ViewFinder.findChildViewById(iv_export, root14);
                        if (ivExport != null) {
                            int iv_import = R.id.iv_import;
                            ImageView ivImport = (ImageView) ViewFinder.findChildViewById(iv_import, root14);
                            if (ivImport != null) {
                                int recycler_view = R.id.recycler_view;
                                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(recycler_view, root14);
                                if (recyclerView != null) {
                                    // The root is cast after recycler_view is found, in the middle
                                    // of the chain. A root of another class throws
                                    // ClassCastException here even if later children are also
                                    // missing. The same reference is passed as the first and
                                    // seventh constructor arguments.
                                    LinearLayout rootView = (LinearLayout) root14;
                                    int sb_bg_alpha = R.id.sb_bg_alpha;
                                    Slider sbBgAlpha = (Slider) ViewFinder.findChildViewById(sb_bg_alpha, root14);
                                    if (sbBgAlpha != null) {
                                        int sw_dark_status_icon = R.id.sw_dark_status_icon;
                                        ThemeSwitch swDarkStatusIcon = (ThemeSwitch) ViewFinder.findChildViewById(sw_dark_status_icon, root14);
                                        if (swDarkStatusIcon != null) {
                                            int sw_underline = R.id.sw_underline;
                                            ThemeSwitch swUnderline = (ThemeSwitch) ViewFinder.findChildViewById(sw_underline, root14);
                                            if (swUnderline != null) {
                                                int tv_bg_alpha = R.id.tv_bg_alpha;
                                                TextView tvBgAlpha = (TextView) ViewFinder.findChildViewById(tv_bg_alpha, root14);
                                                if (tvBgAlpha != null) {
                                                    int tv_bg_color = R.id.tv_bg_color;
                                                    // tv_bg_color, tv_review_icon_color,
                                                    // tv_review_icon_size, tv_review_icon_svg and
                                                    // tv_text_color are cast to MaterialButton, while
                                                    // tv_bg_alpha, tv_bg_image, tv_name, tv_name_title
                                                    // and tv_restore are cast to TextView. Each cast
                                                    // must match the class that the layout declares for
                                                    // that ID.
                                                    MaterialButton tvBgColor = (MaterialButton) ViewFinder.findChildViewById(tv_bg_color, root14);
                                                    if (tvBgColor != null) {
                                                        int tv_bg_image = R.id.tv_bg_image;
                                                        TextView tvBgImage = (TextView) ViewFinder.findChildViewById(tv_bg_image, root14);
                                                        if (tvBgImage != null) {
                                                            int tv_name = R.id.tv_name;
                                                            TextView tvName = (TextView) ViewFinder.findChildViewById(tv_name, root14);
                                                            if (tvName != null) {
                                                                int tv_name_title = R.id.tv_name_title;
                                                                TextView tvNameTitle = (TextView) ViewFinder.findChildViewById(tv_name_title, root14);
                                                                if (tvNameTitle != null) {
                                                                    int tv_restore = R.id.tv_restore;
                                                                    TextView tvRestore = (TextView) ViewFinder.findChildViewById(tv_restore, root14);
                                                                    if (tvRestore != null) {
                                                                        int tv_review_icon_color = R.id.tv_review_icon_color;
                                                                        MaterialButton tvReviewIconColor = (MaterialButton) ViewFinder.findChildViewById(tv_review_icon_color, root14);
                                                                        if (tvReviewIconColor != null) {
                                                                            int tv_review_icon_size = R.id.tv_review_icon_size;
                                                                            MaterialButton tvReviewIconSize = (MaterialButton) ViewFinder.findChildViewById(tv_review_icon_size, root14);
                                                                            if (tvReviewIconSize != null) {
                                                                                int tv_review_icon_svg = R.id.tv_review_icon_svg;
                                                                                MaterialButton tvReviewIconSvg = (MaterialButton) ViewFinder.findChildViewById(tv_review_icon_svg, root14);
                                                                                if (tvReviewIconSvg != null) {
                                                                                    int tv_text_color = R.id.tv_text_color;
                                                                                    MaterialButton tvTextColor = (MaterialButton) ViewFinder.findChildViewById(tv_text_color, root14);
                                                                                    if (tvTextColor != null) {
                                                                                        // Twenty arguments: the root twice plus the eighteen
                                                                                        // looked-up children, in lookup order except for the
                                                                                        // repeated root at seventh place.
                                                                                        return new BgSettingsBinding(rootView, ivDelete, ivEdit, ivExport, ivImport, recyclerView, rootView, sbBgAlpha, swDarkStatusIcon, swUnderline, tvBgAlpha, tvBgColor, tvBgImage, tvName, tvNameTitle, tvRestore, tvReviewIconColor, tvReviewIconSize, tvReviewIconSvg, tvTextColor);
                                                                                    } else {
                                                                                        nameId = tv_text_color;
                                                                                    }
                                                                                } else {
                                                                                    nameId = tv_review_icon_svg;
                                                                                }
                                                                            } else {
                                                                                nameId = tv_review_icon_size;
                                                                            }
                                                                        } else {
                                                                            nameId = tv_review_icon_color;
                                                                        }
                                                                    } else {
                                                                        nameId = tv_restore;
                                                                    }
                                                                } else {
                                                                    nameId = tv_name_title;
                                                                }
                                                            } else {
                                                                nameId = tv_name;
                                                            }
                                                        } else {
                                                            nameId = tv_bg_image;
                                                        }
                                                    } else {
                                                        nameId = tv_bg_color;
                                                    }
                                                } else {
                                                    nameId = tv_bg_alpha;
                                                }
                                            } else {
                                                nameId = sw_underline;
                                            }
                                        } else {
                                            nameId = sw_dark_status_icon;
                                        }
                                    } else {
                                        nameId = sb_bg_alpha;
                                    }
                                } else {
                                    nameId = recycler_view;
                                }
                            } else {
                                nameId = iv_import;
                            }
                        } else {
                            nameId = iv_export;
                        }
                    } else {
                        nameId = iv_edit;
                    }
                } else {
                    nameId = iv_delete;
                }
                // Example: the slider sb_bg_alpha is missing, so nameId holds sb_bg_alpha and the
                // ten lookups after it never run.
                ErrorReporter.report("Missing required view with ID: ".concat(root14.getResources().getResourceName(nameId)));
                return null;
            }
            // Needs a LinearLayout root for a TipLayoutBinding, built from iv_close and nine
            // TextViews. The TextViews are checked bottom row first, then middle, then top, with
            // center, left and right in that order within each row.
            case 14: {
                fragment.getClass();
                View root15 = fragment.requireView();
                int ivCloseId = R.id.iv_close;
                ImageView ivClose = (ImageView) ViewFinder.findChildViewById(ivCloseId, root15);
                if (ivClose != null) {
                    // rootView is cast after iv_close is found and is passed as both the first and
                    // third constructor arguments.
                    LinearLayout rootView = (LinearLayout) root15;
                    int bottomCenterId = R.id.tv_bottom_center;
                    TextView tvBottomCenter = (TextView) ViewFinder.findChildViewById(bottomCenterId, root15);
                    if (tvBottomCenter != null) {
                        int bottomLeftId = R.id.tv_bottom_left;
                        TextView tvBottomLeft = (TextView) ViewFinder.findChildViewById(bottomLeftId, root15);
                        if (tvBottomLeft != null) {
                            int bottomRightId = R.id.tv_bottom_right;
                            TextView tvBottomRight = (TextView) ViewFinder.findChildViewById(bottomRightId, root15);
                            if (tvBottomRight != null) {
                                int middleCenterId = R.id.tv_middle_center;
                                TextView tvMiddleCenter = (TextView) ViewFinder.findChildViewById(middleCenterId, root15);
                                if (tvMiddleCenter != null) {
                                    int middleLeftId = R.id.tv_middle_left;
                                    TextView tvMiddleLeft = (TextView) ViewFinder.findChildViewById(middleLeftId, root15);
                                    if (tvMiddleLeft != null) {
                                        int middleRightId = R.id.tv_middle_right;
                                        TextView tvMiddleRight = (TextView) ViewFinder.findChildViewById(middleRightId, root15);
                                        if (tvMiddleRight != null) {
                                            int topCenterId = R.id.tv_top_center;
                                            TextView tvTopCenter = (TextView) ViewFinder.findChildViewById(topCenterId, root15);
                                            if (tvTopCenter != null) {
                                                int topLeftId = R.id.tv_top_left;
                                                TextView tvTopLeft = (TextView) ViewFinder.findChildViewById(topLeftId, root15);
                                                if (tvTopLeft != null) {
                                                    int topRightId = R.id.tv_top_right;
                                                    TextView tvTopRight = (TextView) ViewFinder.findChildViewById(topRightId, root15);
                                                    if (tvTopRight != null) {
                                                        return new TipLayoutBinding(rootView, ivClose, rootView, tvBottomCenter, tvBottomLeft, tvBottomRight, tvMiddleCenter, tvMiddleLeft, tvMiddleRight, tvTopCenter, tvTopLeft, tvTopRight);
                                                    }
                                                    // A missing tv_top_right is recorded after its if
                                                    // rather than in an else. The effect is the same
                                                    // because the success path returns before reaching
                                                    // this assignment.
                                                    ivCloseId = topRightId;
                                                } else {
                                                    ivCloseId = topLeftId;
                                                }
                                            } else {
                                                ivCloseId = topCenterId;
                                            }
                                        } else {
                                            ivCloseId = middleRightId;
                                        }
                                    } else {
                                        ivCloseId = middleLeftId;
                                    }
                                } else {
                                    ivCloseId = middleCenterId;
                                }
                            } else {
                                ivCloseId = bottomRightId;
                            }
                        } else {
                            ivCloseId = bottomLeftId;
                        }
                    } else {
                        ivCloseId = bottomCenterId;
                    }
                }
                // When iv_close itself is missing, no branch assigns ivCloseId, so it still holds
                // the iv_close ID and that is what gets reported.
                ErrorReporter.report("Missing required view with ID: ".concat(root15.getResources().getResourceName(ivCloseId)));
                return null;
            }
            // Needs a FrameLayout root for a SourceEditBinding and runs thirteen lookups. Only
            // cb_is_enable_cookie, tool_bar, tv_name and tv_pause_duration reach the constructor;
            // the eight field_ views and vw_bg are checked for presence only. currentId is updated
            // before each lookup, including tool_bar, so one report covers every failure.
            case 15: {
                fragment.getClass();
                View root16 = fragment.requireView();
                int currentId = R.id.cb_is_enable_cookie;
                Chip cbIsEnableCookie = (Chip) ViewFinder.findChildViewById(currentId, root16);
                if (cbIsEnableCookie != null) {
                    currentId = R.id.field_concurrent_rate;
                    View fieldConcurrentRate = ViewFinder.findChildViewById(currentId, root16);
                    if (fieldConcurrentRate != null) {
                        // Each field view is handed to EditDialogBinding.bind as soon as it is
                        // found, before the next lookup, and the returned binding is not kept. An
                        // exception from that call is not caught here and ends invoke without a
                        // report.
                        EditDialogBinding.bind(fieldConcurrentRate);
                        currentId = R.id.field_content_type;
                        View fieldContentType = ViewFinder.findChildViewById(currentId, root16);
                        if (fieldContentType != null) {
                            EditDialogBinding.bind(fieldContentType);
                            currentId = R.id.field_headers;
                            View fieldHeaders = ViewFinder.findChildViewById(currentId, root16);
                            if (fieldHeaders != null) {
                                EditDialogBinding.bind(fieldHeaders);
                                currentId = R.id.field_js_lib;
                                View fieldJsLib = ViewFinder.findChildViewById(currentId, root16);
                                if (fieldJsLib != null) {
                                    EditDialogBinding.bind(fieldJsLib);
                                    currentId = R.id.field_login_check_js;
                                    View fieldLoginCheckJs = ViewFinder.findChildViewById(currentId, root16);
                                    if (fieldLoginCheckJs != null) {
                                        EditDialogBinding.bind(fieldLoginCheckJs);
                                        currentId = R.id.field_login_ui;
                                        View fieldLoginUi = ViewFinder.findChildViewById(currentId, root16);
                                        if (fieldLoginUi != null) {
                                            EditDialogBinding.bind(fieldLoginUi);
                                            currentId = R.id.field_login_url;
                                            View fieldLoginUrl = ViewFinder.findChildViewById(currentId, root16);
                                            if (fieldLoginUrl != null) {
                                                EditDialogBinding.bind(fieldLoginUrl);
                                                currentId = R.id.field_url;
                                                View fieldUrl = ViewFinder.findChildViewById(currentId, root16);
                                                if (fieldUrl != null) {
                                                    EditDialogBinding.bind(fieldUrl);
                                                    // tool_bar is tracked through currentId like every
                                                    // other ID here, so unlike case 3 it needs no
                                                    // separate report.
                                                    currentId = R.id.tool_bar;
                                                    Toolbar toolBar = (Toolbar) ViewFinder.findChildViewById(currentId, root16);
                                                    if (toolBar != null) {
                                                        currentId = R.id.tv_name;
                                                        // tv_name is cast to ThemeEditText here, whereas
                                                        // case 13 casts the same ID to TextView. Each cast
                                                        // follows the class used in the layout that belongs
                                                        // to its view type.
                                                        ThemeEditText tvName = (ThemeEditText) ViewFinder.findChildViewById(currentId, root16);
                                                        if (tvName != null) {
                                                            currentId = R.id.tv_pause_duration;
                                                            ThemeEditText tvPauseDuration = (ThemeEditText) ViewFinder.findChildViewById(currentId, root16);
                                                            if (tvPauseDuration != null) {
                                                                currentId = R.id.vw_bg;
                                                                LinearLayout vwBg2 = (LinearLayout) ViewFinder.findChildViewById(currentId, root16);
                                                                if (vwBg2 != null) {
                                                                    // vwBg2 only gates success and is not passed on; the
                                                                    // constructor takes the root and four views.
                                                                    return new SourceEditBinding((FrameLayout) root16, cbIsEnableCookie, toolBar, tvName, tvPauseDuration);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // currentId names the last ID tried, which is always the one whose lookup returned
                // null.
                ErrorReporter.report("Missing required view with ID: ".concat(root16.getResources().getResourceName(currentId)));
                return null;
            }
            // Needs a LinearLayout root for a LineStyleBinding, built from three MaterialButton
            // views, four DetailSeekBars, two AppCompatImageViews and sw_show_line. currentId
            // tracks each lookup, so a single report after the nested ifs covers them all.
            case 16: {
                fragment.getClass();
                View root17 = fragment.requireView();
                int currentId = R.id.btn_region_body;
                MaterialButton btnRegionBody = (MaterialButton) ViewFinder.findChildViewById(currentId, root17);
                if (btnRegionBody != null) {
                    currentId = R.id.btn_region_footer;
                    MaterialButton btnRegionFooter = (MaterialButton) ViewFinder.findChildViewById(currentId, root17);
                    if (btnRegionFooter != null) {
                        currentId = R.id.btn_region_header;
                        MaterialButton btnRegionHeader = (MaterialButton) ViewFinder.findChildViewById(currentId, root17);
                        if (btnRegionHeader != null) {
                            currentId = R.id.dsb_bottom;
                            DetailSeekBar dsbBottom = (DetailSeekBar) ViewFinder.findChildViewById(currentId, root17);
                            if (dsbBottom != null) {
                                currentId = R.id.dsb_left;
                                DetailSeekBar dsbLeft = (DetailSeekBar) ViewFinder.findChildViewById(currentId, root17);
                                if (dsbLeft != null) {
                                    currentId = R.id.dsb_right;
                                    DetailSeekBar dsbRight = (DetailSeekBar) ViewFinder.findChildViewById(currentId, root17);
                                    if (dsbRight != null) {
                                        currentId = R.id.dsb_top;
                                        DetailSeekBar dsbTop = (DetailSeekBar) ViewFinder.findChildViewById(currentId, root17);
                                        if (dsbTop != null) {
                                            currentId = R.id.iv_lock_lr;
                                            AppCompatImageView ivLockLr = (AppCompatImageView) ViewFinder.findChildViewById(currentId, root17);
                                            if (ivLockLr != null) {
                                                currentId = R.id.iv_reset;
                                                AppCompatImageView ivReset = (AppCompatImageView) ViewFinder.findChildViewById(currentId, root17);
                                                if (ivReset != null) {
                                                    // The root cast happens after iv_reset is found and
                                                    // before sw_show_line is looked up. rootView is
                                                    // passed as both the first and the eleventh
                                                    // argument.
                                                    LinearLayout rootView = (LinearLayout) root17;
                                                    currentId = R.id.sw_show_line;
                                                    ThemeSwitch swShowLine = (ThemeSwitch) ViewFinder.findChildViewById(currentId, root17);
                                                    if (swShowLine != null) {
                                                        return new LineStyleBinding(rootView, btnRegionBody, btnRegionFooter, btnRegionHeader, dsbBottom, dsbLeft, dsbRight, dsbTop, ivLockLr, ivReset, rootView, swShowLine);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                ErrorReporter.report("Missing required view with ID: ".concat(root17.getResources().getResourceName(currentId)));
                return null;
            }
            // Needs a LinearLayout root for a TtsControlBinding and runs twenty-four lookups.
            // There are two report sites: failures up to ll_catalog use the one at the end of the
            // case, and failures from ll_engine onward use one inside the ll_catalog else block.
            case 17: {
                fragment.getClass();
                View root18 = fragment.requireView();
                int cbTtsFollowSysId = R.id.cb_tts_follow_sys;
                ThemeSwitch cbTtsFollowSys = (ThemeSwitch) ViewFinder.findChildViewById(cbTtsFollowSysId, root18);
                if (cbTtsFollowSys != null) {
                    int ivEngineId = R.id.iv_engine;
                    AppCompatImageView ivEngine = (AppCompatImageView) ViewFinder.findChildViewById(ivEngineId, root18);
                    if (ivEngine != null) {
                        int ivEngineArrowId = R.id.iv_engine_arrow;
                        AppCompatImageView ivEngineArrow = (AppCompatImageView) ViewFinder.findChildViewById(ivEngineArrowId, root18);
                        if (ivEngineArrow != null) {
                            int ivPlayNextId = R.id.iv_play_next;
                            ImageView ivPlayNext = (ImageView) ViewFinder.findChildViewById(ivPlayNextId, root18);
                            if (ivPlayNext != null) {
                                int ivPlayPauseId = R.id.iv_play_pause;
                                ImageView ivPlayPause = (ImageView) ViewFinder.findChildViewById(ivPlayPauseId, root18);
                                if (ivPlayPause != null) {
                                    int ivPlayPrevId = R.id.iv_play_prev;
                                    ImageView ivPlayPrev = (ImageView) ViewFinder.findChildViewById(ivPlayPrevId, root18);
                                    if (ivPlayPrev != null) {
                                        int ivStopId = R.id.iv_stop;
                                        ImageView ivStop = (ImageView) ViewFinder.findChildViewById(ivStopId, root18);
                                        if (ivStop != null) {
                                            int ivTimerId = R.id.iv_timer;
                                            AppCompatImageView ivTimer = (AppCompatImageView) ViewFinder.findChildViewById(ivTimerId, root18);
                                            if (ivTimer != null) {
                                                int ivTtsSpeechAddId = R.id.iv_tts_speech_add;
                                                AppCompatImageView ivTtsSpeechAdd = (AppCompatImageView) ViewFinder.findChildViewById(ivTtsSpeechAddId, root18);
                                                if (ivTtsSpeechAdd != null) {
                                                    int ivTtsSpeechReduceId = R.id.iv_tts_speech_reduce;
                                                    AppCompatImageView ivTtsSpeechReduce = (AppCompatImageView) ViewFinder.findChildViewById(ivTtsSpeechReduceId, root18);
                                                    if (ivTtsSpeechReduce != null) {
                                                        int llCatalogId = R.id.ll_catalog;
                                                        ReadMenuActionButton llCatalog = (ReadMenuActionButton) ViewFinder.findChildViewById(llCatalogId, root18);
                                                        // The test is inverted here: a missing ll_catalog is
                                                        // reported and returned right away, and the
                                                        // remaining chain continues in the else block.
                                                        if (llCatalog == null) {
                                                            settingId = llCatalogId;
                                                            ErrorReporter.report("Missing required view with ID: ".concat(root18.getResources().getResourceName(settingId)));
                                                            return null;
                                                        } else {
                                                            int llEngineId = R.id.ll_engine;
                                                            LinearLayout llEngine = (LinearLayout) ViewFinder.findChildViewById(llEngineId, root18);
                                                            if (llEngine != null) {
                                                                int llMainMenuId = R.id.ll_main_menu;
                                                                ReadMenuActionButton llMainMenu = (ReadMenuActionButton) ViewFinder.findChildViewById(llMainMenuId, root18);
                                                                if (llMainMenu != null) {
                                                                    int llSettingId2 = R.id.ll_setting;
                                                                    ReadMenuActionButton llSetting = (ReadMenuActionButton) ViewFinder.findChildViewById(llSettingId2, root18);
                                                                    if (llSetting != null) {
                                                                        int llToBackstageId = R.id.ll_to_backstage;
                                                                        ReadMenuActionButton llToBackstage = (ReadMenuActionButton) ViewFinder.findChildViewById(llToBackstageId, root18);
                                                                        if (llToBackstage != null) {
                                                                            int llTtsSpeekerRateId = R.id.ll_tts_SpeechRate;
                                                                            // ll_tts_SpeechRate must exist but is not among the
                                                                            // constructor arguments, so it only decides whether
                                                                            // the binding is built.
                                                                            LinearLayout llTtsSpeekerRate = (LinearLayout) ViewFinder.findChildViewById(llTtsSpeekerRateId, root18);
                                                                            if (llTtsSpeekerRate != null) {
                                                                                // The root is cast after the ll_tts_SpeechRate check
                                                                                // and is passed as the first and seventeenth
                                                                                // arguments.
                                                                                LinearLayout rootView2 = (LinearLayout) root18;
                                                                                int seekTimerId = R.id.seek_timer;
                                                                                Slider seekTimer = (Slider) ViewFinder.findChildViewById(seekTimerId, root18);
                                                                                if (seekTimer != null) {
                                                                                    int seekTtsSpeechRateId = R.id.seek_tts_speechRate;
                                                                                    Slider seekTtsSpeechRate = (Slider) ViewFinder.findChildViewById(seekTtsSpeechRateId, root18);
                                                                                    if (seekTtsSpeechRate != null) {
                                                                                        int tvEngineNameId = R.id.tv_engine_name;
                                                                                        TextView tvEngineName = (TextView) ViewFinder.findChildViewById(tvEngineNameId, root18);
                                                                                        if (tvEngineName != null) {
                                                                                            int tvNextId = R.id.tv_next;
                                                                                            TextView tvNext = (TextView) ViewFinder.findChildViewById(tvNextId, root18);
                                                                                            if (tvNext != null) {
                                                                                                int tvPreId = R.id.tv_pre;
                                                                                                TextView tvPre = (TextView) ViewFinder.findChildViewById(tvPreId, root18);
                                                                                                if (tvPre != null) {
                                                                                                    int tvTimerId = R.id.tv_timer;
                                                                                                    TextView tvTimer = (TextView) ViewFinder.findChildViewById(tvTimerId, root18);
                                                                                                    if (tvTimer != null) {
                                                                                                        int tvTtsSpeedId = R.id.tv_tts_speed;
                                                                                                        TextView tvTtsSpeed = (TextView) ViewFinder.findChildViewById(tvTtsSpeedId, root18);
                                                                                                        if (tvTtsSpeed != null) {
                                                                                                            int tvTtsSpeedValueId = R.id.tv_tts_speed_value;
                                                                                                            TextView tvTtsSpeedValue = (TextView) ViewFinder.findChildViewById(tvTtsSpeedValueId, root18);
                                                                                                            if (tvTtsSpeedValue != null) {
                                                                                                                // Twenty-five arguments: the root twice plus
                                                                                                                // twenty-three of the twenty-four looked-up
                                                                                                                // children, all except ll_tts_SpeechRate.
                                                                                                                return new TtsControlBinding(rootView2, cbTtsFollowSys, ivEngine, ivEngineArrow, ivPlayNext, ivPlayPause, ivPlayPrev, ivStop, ivTimer, ivTtsSpeechAdd, ivTtsSpeechReduce, llCatalog, llEngine, llMainMenu, llSetting, llToBackstage, rootView2, seekTimer, seekTtsSpeechRate, tvEngineName, tvNext, tvPre, tvTimer, tvTtsSpeed, tvTtsSpeedValue);
                                                                                                            } else {
                                                                                                                settingId = tvTtsSpeedValueId;
                                                                                                            }
                                                                                                        } else {
                                                                                                            settingId = tvTtsSpeedId;
                                                                                                        }
                                                                                                    } else {
                                                                                                        settingId = tvTimerId;
                                                                                                    }
                                                                                                } else {
                                                                                                    settingId = tvPreId;
                                                                                                }
                                                                                            } else {
                                                                                                settingId = tvNextId;
                                                                                            }
                                                                                        } else {
                                                                                            settingId = tvEngineNameId;
                                                                                        }
                                                                                    } else {
                                                                                        settingId = seekTtsSpeechRateId;
                                                                                    }
                                                                                } else {
                                                                                    settingId = seekTimerId;
                                                                                }
                                                                            } else {
                                                                                settingId = llTtsSpeekerRateId;
                                                                            }
                                                                        } else {
                                                                            settingId = llToBackstageId;
                                                                        }
                                                                    } else {
                                                                        settingId = llSettingId2;
                                                                    }
                                                                } else {
                                                                    settingId = llMainMenuId;
                                                                }
                                                            } else {
                                                                settingId = llEngineId;
                                                            }
                                                            // Failures from ll_engine through tv_tts_speed_value
                                                            // are reported here and return, so they never reach
                                                            // the report at the end of the case, which serves
                                                            // only the first ten lookups.
                                                            ErrorReporter.report("Missing required view with ID: ".concat(root18.getResources().getResourceName(settingId)));
                                                            return null;
                                                        }
                                                    } else {
                                                        settingId = ivTtsSpeechReduceId;
                                                    }
                                                } else {
                                                    settingId = ivTtsSpeechAddId;
                                                }
                                            } else {
                                                settingId = ivTimerId;
                                            }
                                        } else {
                                            settingId = ivStopId;
                                        }
                                    } else {
                                        settingId = ivPlayPrevId;
                                    }
                                } else {
                                    settingId = ivPlayPauseId;
                                }
                            } else {
                                settingId = ivPlayNextId;
                            }
                        } else {
                            settingId = ivEngineArrowId;
                        }
                    } else {
                        settingId = ivEngineId;
                    }
                } else {
                    settingId = cbTtsFollowSysId;
                }
                // Example: iv_stop is missing, so settingId becomes iv_stop in its else branch,
                // control leaves the nested ifs, and this line reports it without running any
                // later lookup.
                ErrorReporter.report("Missing required view with ID: ".concat(root18.getResources().getResourceName(settingId)));
                return null;
            }
            // Needs a LinearLayout root for a TextStyleBinding and runs twenty-two lookups. The
            // five ThemeRadioNoButton views rb_anim0, rb_anim1, rb_no_anim, rb_scroll_anim and
            // rb_simulation_anim only need to exist. The RadioGroup rg_page_anim and seventeen
            // other children go to the constructor along with the root.
            case 18: {
                fragment.getClass();
                View root19 = fragment.requireView();
                int chineseConverterId = R.id.chinese_converter;
                ChineseConverter chineseConverter = (ChineseConverter) ViewFinder.findChildViewById(chineseConverterId, root19);
                if (chineseConverter != null) {
                    int dsbLineSizeId = R.id.dsb_line_size;
                    DetailSeekBar dsbLineSize = (DetailSeekBar) ViewFinder.findChildViewById(dsbLineSizeId, root19);
                    if (dsbLineSize != null) {
                        int paragraphSpacingId = R.id.dsb_paragraph_spacing;
                        DetailSeekBar paragraphSpacing = (DetailSeekBar) ViewFinder.findChildViewById(paragraphSpacingId, root19);
                        if (paragraphSpacing != null) {
                            int textLetterSpacingId = R.id.dsb_text_letter_spacing;
                            DetailSeekBar textLetterSpacing = (DetailSeekBar) ViewFinder.findChildViewById(textLetterSpacingId, root19);
                            if (textLetterSpacing != null) {
                                int textSizeId = R.id.dsb_text_size;
                                DetailSeekBar textSize = (DetailSeekBar) ViewFinder.findChildViewById(textSizeId, root19);
                                if (textSize != null) {
                                    int rbAnim0Id = R.id.rb_anim0;
                                    ThemeRadioNoButton rbAnim0 = (ThemeRadioNoButton) ViewFinder.findChildViewById(rbAnim0Id, root19);
                                    if (rbAnim0 != null) {
                                        int rbAnim1Id = R.id.rb_anim1;
                                        ThemeRadioNoButton rbAnim1 = (ThemeRadioNoButton) ViewFinder.findChildViewById(rbAnim1Id, root19);
                                        if (rbAnim1 != null) {
                                            int rbNoAnimId = R.id.rb_no_anim;
                                            ThemeRadioNoButton rbNoAnim = (ThemeRadioNoButton) ViewFinder.findChildViewById(rbNoAnimId, root19);
                                            if (rbNoAnim != null) {
                                                int rbScrollAnimId = R.id.rb_scroll_anim;
                                                ThemeRadioNoButton rbScrollAnim = (ThemeRadioNoButton) ViewFinder.findChildViewById(rbScrollAnimId, root19);
                                                if (rbScrollAnim != null) {
                                                    int rbSimulationAnimId = R.id.rb_simulation_anim;
                                                    ThemeRadioNoButton rbSimulationAnim = (ThemeRadioNoButton) ViewFinder.findChildViewById(rbSimulationAnimId, root19);
                                                    if (rbSimulationAnim != null) {
                                                        int rgPageAnimId = R.id.rg_page_anim;
                                                        RadioGroup rgPageAnim = (RadioGroup) ViewFinder.findChildViewById(rgPageAnimId, root19);
                                                        if (rgPageAnim != null) {
                                                            // The root is cast after rg_page_anim is found and
                                                            // is passed as both the first and eighth arguments.
                                                            LinearLayout rootView3 = (LinearLayout) root19;
                                                            int rvStyleId = R.id.rv_style;
                                                            RecyclerView rvStyle = (RecyclerView) ViewFinder.findChildViewById(rvStyleId, root19);
                                                            if (rvStyle != null) {
                                                                int swShareLayoutId = R.id.sw_share_layout;
                                                                ThemeSwitch swShareLayout = (ThemeSwitch) ViewFinder.findChildViewById(swShareLayoutId, root19);
                                                                if (swShareLayout != null) {
                                                                    int textFontWeightConverterId = R.id.text_font_weight_converter;
                                                                    TextFontWeightConverter textFontWeightConverter = (TextFontWeightConverter) ViewFinder.findChildViewById(textFontWeightConverterId, root19);
                                                                    if (textFontWeightConverter != null) {
                                                                        int tvBgTsId = R.id.tv_bg_ts;
                                                                        TextView tvBgTs = (TextView) ViewFinder.findChildViewById(tvBgTsId, root19);
                                                                        if (tvBgTs != null) {
                                                                            int tvPaddingId = R.id.tv_padding;
                                                                            MaterialButton tvPadding = (MaterialButton) ViewFinder.findChildViewById(tvPaddingId, root19);
                                                                            if (tvPadding != null) {
                                                                                int tvPageAnimId = R.id.tv_page_anim;
                                                                                TextView tvPageAnim = (TextView) ViewFinder.findChildViewById(tvPageAnimId, root19);
                                                                                if (tvPageAnim != null) {
                                                                                    int tvTextFontId = R.id.tv_text_font;
                                                                                    MaterialButton tvTextFont = (MaterialButton) ViewFinder.findChildViewById(tvTextFontId, root19);
                                                                                    if (tvTextFont != null) {
                                                                                        int tvTextIndentId = R.id.tv_text_indent;
                                                                                        MaterialButton tvTextIndent = (MaterialButton) ViewFinder.findChildViewById(tvTextIndentId, root19);
                                                                                        if (tvTextIndent != null) {
                                                                                            int tvTipId = R.id.tv_tip;
                                                                                            MaterialButton tvTip = (MaterialButton) ViewFinder.findChildViewById(tvTipId, root19);
                                                                                            if (tvTip != null) {
                                                                                                int vwBgFgId = R.id.vw_bg_fg;
                                                                                                View vwBgFg = ViewFinder.findChildViewById(vwBgFgId, root19);
                                                                                                if (vwBgFg != null) {
                                                                                                    int vwBgFg1Id = R.id.vw_bg_fg1;
                                                                                                    View vwBgFg1 = ViewFinder.findChildViewById(vwBgFg1Id, root19);
                                                                                                    if (vwBgFg1 != null) {
                                                                                                        // Nineteen arguments in lookup order, with the root
                                                                                                        // repeated at the eighth place and the five radio
                                                                                                        // buttons left out.
                                                                                                        return new TextStyleBinding(rootView3, chineseConverter, dsbLineSize, paragraphSpacing, textLetterSpacing, textSize, rgPageAnim, rootView3, rvStyle, swShareLayout, textFontWeightConverter, tvBgTs, tvPadding, tvPageAnim, tvTextFont, tvTextIndent, tvTip, vwBgFg, vwBgFg1);
                                                                                                    } else {
                                                                                                        settingId = vwBgFg1Id;
                                                                                                    }
                                                                                                } else {
                                                                                                    settingId = vwBgFgId;
                                                                                                }
                                                                                            } else {
                                                                                                settingId = tvTipId;
                                                                                            }
                                                                                        } else {
                                                                                            settingId = tvTextIndentId;
                                                                                        }
                                                                                    } else {
                                                                                        settingId = tvTextFontId;
                                                                                    }
                                                                                } else {
                                                                                    settingId = tvPageAnimId;
                                                                                }
                                                                            } else {
                                                                                settingId = tvPaddingId;
                                                                            }
                                                                        } else {
                                                                            settingId = tvBgTsId;
                                                                        }
                                                                    } else {
                                                                        settingId = textFontWeightConverterId;
                                                                    }
                                                                } else {
                                                                    settingId = swShareLayoutId;
                                                                }
                                                            } else {
                                                                settingId = rvStyleId;
                                                            }
                                                        } else {
                                                            settingId = rgPageAnimId;
                                                        }
                                                    } else {
                                                        settingId = rbSimulationAnimId;
                                                    }
                                                } else {
                                                    settingId = rbScrollAnimId;
                                                }
                                            } else {
                                                settingId = rbNoAnimId;
                                            }
                                        } else {
                                            settingId = rbAnim1Id;
                                        }
                                    } else {
                                        settingId = rbAnim0Id;
                                    }
                                } else {
                                    settingId = textSizeId;
                                }
                            } else {
                                settingId = textLetterSpacingId;
                            }
                        } else {
                            settingId = paragraphSpacingId;
                        }
                    } else {
                        settingId = dsbLineSizeId;
                    }
                } else {
                    settingId = chineseConverterId;
                }
                // Example: dsb_text_size is missing, so settingId holds dsb_text_size and none of
                // the radio buttons or later views are looked up before this report.
                ErrorReporter.report("Missing required view with ID: ".concat(root19.getResources().getResourceName(settingId)));
                return null;
            }
            case 19: {
                fragment.getClass();
                // Same delegation as case 7; nothing in this class distinguishes this value from
                // the other delegating ones.
                return SwipeRefreshListBinding.bind(fragment.requireView());
            }
            case 20: {
                fragment.getClass();
                // Same delegation again; the root goes to SwipeRefreshListBinding.bind unchecked.
                return SwipeRefreshListBinding.bind(fragment.requireView());
            }
            // Needs a NestedScrollView root for a TitleSettingsBinding and runs eighteen lookups.
            // The three ThemeRadioButton views rb_title_mode1 to rb_title_mode3 and
            // tv_header_padding only gate success; fourteen children plus the root go to the
            // constructor.
            case 21: {
                fragment.getClass();
                View root21 = fragment.requireView();
                // dsbTitleBottomId starts as the first ID and doubles as the report variable. A
                // missing dsb_title_bottom leaves it unchanged, and every later failure overwrites
                // it in its else branch.
                int dsbTitleBottomId = R.id.dsb_title_bottom;
                DetailSeekBar dsbTitleBottom = (DetailSeekBar) ViewFinder.findChildViewById(dsbTitleBottomId, root21);
                if (dsbTitleBottom != null) {
                    int dsbTitleSizeId = R.id.dsb_title_size;
                    DetailSeekBar dsbTitleSize = (DetailSeekBar) ViewFinder.findChildViewById(dsbTitleSizeId, root21);
                    if (dsbTitleSize != null) {
                        int dsbTitleTopId = R.id.dsb_title_top;
                        DetailSeekBar dsbTitleTop = (DetailSeekBar) ViewFinder.findChildViewById(dsbTitleTopId, root21);
                        if (dsbTitleTop != null) {
                            int llFooterLeftId = R.id.ll_footer_left;
                            LabeledValueRow llFooterLeft = (LabeledValueRow) ViewFinder.findChildViewById(llFooterLeftId, root21);
                            if (llFooterLeft != null) {
                                int llFooterMiddleId = R.id.ll_footer_middle;
                                LabeledValueRow llFooterMiddle = (LabeledValueRow) ViewFinder.findChildViewById(llFooterMiddleId, root21);
                                if (llFooterMiddle != null) {
                                    int llFooterRightId = R.id.ll_footer_right;
                                    LabeledValueRow llFooterRight = (LabeledValueRow) ViewFinder.findChildViewById(llFooterRightId, root21);
                                    if (llFooterRight != null) {
                                        int llFooterShowId = R.id.ll_footer_show;
                                        LabeledValueRow llFooterShow = (LabeledValueRow) ViewFinder.findChildViewById(llFooterShowId, root21);
                                        if (llFooterShow != null) {
                                            int llHeaderLeftId = R.id.ll_header_left;
                                            LabeledValueRow llHeaderLeft = (LabeledValueRow) ViewFinder.findChildViewById(llHeaderLeftId, root21);
                                            if (llHeaderLeft != null) {
                                                int llHeaderMiddleId = R.id.ll_header_middle;
                                                LabeledValueRow llHeaderMiddle = (LabeledValueRow) ViewFinder.findChildViewById(llHeaderMiddleId, root21);
                                                if (llHeaderMiddle != null) {
                                                    int llHeaderRightId = R.id.ll_header_right;
                                                    LabeledValueRow llHeaderRight = (LabeledValueRow) ViewFinder.findChildViewById(llHeaderRightId, root21);
                                                    if (llHeaderRight != null) {
                                                        int llHeaderShowId = R.id.ll_header_show;
                                                        LabeledValueRow llHeaderShow = (LabeledValueRow) ViewFinder.findChildViewById(llHeaderShowId, root21);
                                                        if (llHeaderShow != null) {
                                                            int llTipColorId = R.id.ll_tip_color;
                                                            LabeledValueRow llTipColor = (LabeledValueRow) ViewFinder.findChildViewById(llTipColorId, root21);
                                                            if (llTipColor != null) {
                                                                int llTipDividerColorId = R.id.ll_tip_divider_color;
                                                                LabeledValueRow llTipDividerColor = (LabeledValueRow) ViewFinder.findChildViewById(llTipDividerColorId, root21);
                                                                if (llTipDividerColor != null) {
                                                                    int rbTitleMode1Id = R.id.rb_title_mode1;
                                                                    ThemeRadioButton rbTitleMode1 = (ThemeRadioButton) ViewFinder.findChildViewById(rbTitleMode1Id, root21);
                                                                    if (rbTitleMode1 != null) {
                                                                        int rbTitleMode2Id = R.id.rb_title_mode2;
                                                                        ThemeRadioButton rbTitleMode2 = (ThemeRadioButton) ViewFinder.findChildViewById(rbTitleMode2Id, root21);
                                                                        if (rbTitleMode2 != null) {
                                                                            int rbTitleMode3Id = R.id.rb_title_mode3;
                                                                            ThemeRadioButton rbTitleMode3 = (ThemeRadioButton) ViewFinder.findChildViewById(rbTitleMode3Id, root21);
                                                                            if (rbTitleMode3 != null) {
                                                                                int rgTitleModeId = R.id.rg_title_mode;
                                                                                RadioGroup rgTitleMode = (RadioGroup) ViewFinder.findChildViewById(rgTitleModeId, root21);
                                                                                if (rgTitleMode != null) {
                                                                                    int tvHeaderPaddingId = R.id.tv_header_padding;
                                                                                    // tv_header_padding is the last lookup and is cast
                                                                                    // to AccentTextView. It is required but not passed
                                                                                    // on.
                                                                                    AccentTextView tvHeaderPadding = (AccentTextView) ViewFinder.findChildViewById(tvHeaderPaddingId, root21);
                                                                                    if (tvHeaderPadding != null) {
                                                                                        return new TitleSettingsBinding((NestedScrollView) root21, dsbTitleBottom, dsbTitleSize, dsbTitleTop, llFooterLeft, llFooterMiddle, llFooterRight, llFooterShow, llHeaderLeft, llHeaderMiddle, llHeaderRight, llHeaderShow, llTipColor, llTipDividerColor, rgTitleMode);
                                                                                    } else {
                                                                                        dsbTitleBottomId = tvHeaderPaddingId;
                                                                                    }
                                                                                } else {
                                                                                    dsbTitleBottomId = rgTitleModeId;
                                                                                }
                                                                            } else {
                                                                                dsbTitleBottomId = rbTitleMode3Id;
                                                                            }
                                                                        } else {
                                                                            dsbTitleBottomId = rbTitleMode2Id;
                                                                        }
                                                                    } else {
                                                                        dsbTitleBottomId = rbTitleMode1Id;
                                                                    }
                                                                } else {
                                                                    dsbTitleBottomId = llTipDividerColorId;
                                                                }
                                                            } else {
                                                                dsbTitleBottomId = llTipColorId;
                                                            }
                                                        } else {
                                                            dsbTitleBottomId = llHeaderShowId;
                                                        }
                                                    } else {
                                                        dsbTitleBottomId = llHeaderRightId;
                                                    }
                                                } else {
                                                    dsbTitleBottomId = llHeaderMiddleId;
                                                }
                                            } else {
                                                dsbTitleBottomId = llHeaderLeftId;
                                            }
                                        } else {
                                            dsbTitleBottomId = llFooterShowId;
                                        }
                                    } else {
                                        dsbTitleBottomId = llFooterRightId;
                                    }
                                } else {
                                    dsbTitleBottomId = llFooterMiddleId;
                                }
                            } else {
                                dsbTitleBottomId = llFooterLeftId;
                            }
                        } else {
                            dsbTitleBottomId = dsbTitleTopId;
                        }
                    } else {
                        dsbTitleBottomId = dsbTitleSizeId;
                    }
                }
                // Example: rg_title_mode is missing, so dsbTitleBottomId holds rg_title_mode and
                // tv_header_padding is never looked up.
                ErrorReporter.report("Missing required view with ID: ".concat(root21.getResources().getResourceName(dsbTitleBottomId)));
                return null;
            }
            // Needs a LinearLayout root for a BookshelfBinding2, built from a nested binding for
            // shelf_header, a TitleBar and a ViewPager2, checked in that order.
            case 22: {
                fragment.getClass();
                View root22 = fragment.requireView();
                int shelfHeaderId = R.id.shelf_header;
                View shelfHeader = ViewFinder.findChildViewById(shelfHeaderId, root22);
                if (shelfHeader != null) {
                    // The shelf_header subtree is bound as soon as it is found, before title_bar
                    // is checked, and the resulting ShelfHeaderBinding is passed on instead of the
                    // raw view. An exception from that bind is not caught here.
                    ShelfHeaderBinding shelfHeaderBinding = ShelfHeaderBinding.bind(shelfHeader);
                    int titleBarId = R.id.title_bar;
                    TitleBar titleBar = (TitleBar) ViewFinder.findChildViewById(titleBarId, root22);
                    if (titleBar != null) {
                        int vpBookshelfId = R.id.view_pager_bookshelf;
                        ViewPager2 vpBookshelf = (ViewPager2) ViewFinder.findChildViewById(vpBookshelfId, root22);
                        if (vpBookshelf != null) {
                            return new BookshelfBinding2((LinearLayout) root22, shelfHeaderBinding, titleBar, vpBookshelf);
                        } else {
                            titleBarId = vpBookshelfId;
                        }
                    }
                    // Failure IDs move outward through two variables. A missing
                    // view_pager_bookshelf is first copied into titleBarId, and then any failure
                    // after shelf_header copies titleBarId into shelfHeaderId for the report.
                    // Example: title_bar is missing, the inner assignment is skipped, and
                    // shelfHeaderId becomes title_bar.
                    shelfHeaderId = titleBarId;
                }
                ErrorReporter.report("Missing required view with ID: ".concat(root22.getResources().getResourceName(shelfHeaderId)));
                return null;
            }
            // Handles every viewType not listed above, from 23 upward and all negatives, by
            // delegating to SwipeRefreshListBinding.bind like case 7. An out-of-range selector
            // therefore never reports here.
            default: {
                fragment.getClass();
                return SwipeRefreshListBinding.bind(fragment.requireView());
            }
        }
    }
}
