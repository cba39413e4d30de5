/*
 * Builds a typed view-binding object from a fragment's root view, picking the layout by the
 * integer fixed at construction. invoke casts its argument to an AndroidX Fragment and calls
 * requireView(). In most branches it then looks up each child view by resource ID through
 * viewutil.ViewFinder.find, in a fixed order, and passes the views it finds to the matching
 * binding constructor. Each such branch keeps one int holding the ID to blame if a lookup returns
 * null, so the first view not found in lookup order is the one named. On a miss the branch turns
 * that ID into its resource name, passes a message to errors.ErrorReporter.report and returns
 * null; the other branches hand the whole view to a binding's static bind method. The only field
 * is final and all tracking lives in locals of a single call, so calls share no mutable state.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.moread.reader.R;

import app.ui.binding.BookshelfBinding;
import app.ui.binding.ShelfHeaderBinding;
import app.ui.binding.DialogMessageBinding;
import app.ui.binding.BookshelfFragmentBinding;
import app.ui.binding.ContainersFragmentBinding;
import app.ui.binding.FindFragmentBinding;
import app.ui.binding.ContentSizedDialogBinding;
import app.ui.binding.TitleBarBinding;
import app.ui.binding.SwipeRefreshListBinding;
import app.ui.binding.PagerRecyclerBinding;
import app.ui.binding.RecyclerFragmentBinding;
import app.ui.binding.ScopeDialogBinding;
import app.ui.binding.GroupEditDialogBinding;
import app.ui.binding.SearchViewBinding;
import app.ui.binding.BookInfoBinding;
import app.ui.binding.FilterDialogBinding;
import app.ui.binding.PlayerBarBinding;
import app.ui.binding.TextDialogBinding;
import app.ui.binding.DialogKindPickerBinding;
import app.ui.binding.EditBookContentBinding;
import app.ui.binding.VerificationCodeBinding;

import io.legado.app.lib.theme.view.ThemeEditText;
import io.legado.app.lib.theme.view.ThemeRadioButton;
import io.legado.app.lib.theme.view.ThemeRadioNoButton;
import io.legado.app.ui.widget.TitleBar;
import io.legado.app.ui.widget.anima.RefreshProgressBar;
import io.legado.app.ui.widget.anima.RotateLoading;
import io.legado.app.ui.widget.recycler.RecyclerViewAtPager2;
import io.legado.app.ui.widget.recycler.scroller.FastScrollRecyclerView;
import io.legado.app.ui.widget.text.AccentTextView;
import io.legado.app.ui.widget.text.ScrollTextView;

/**
 * Binds a fragment's view to the view binding chosen by {@code caseIndex}.
 * A missing required view is reported with its resource name and yields null.
 */
public final class ViewBindingFactory implements kotlin.jvm.functions.Function1 {
    /**
     * Chooses the layout and is read once at the start of invoke. Values 0 to 28 have their own
     * branches, and any other value, negative ones included, falls to the default branch, which
     * builds a PlayerBarBinding. Several values lead to the same call: 11 to 17 and 22 all use
     * ContentSizedDialogBinding.bind, and 7, 21, 26 and 28 all use SwipeRefreshListBinding.bind.
     */
    public final int caseIndex;

    /**
     * The index is stored without a range check, because every int has a branch to go to in
     * invoke.
     */
    public ViewBindingFactory(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    /**
     * Entry point of Function1. The untyped argument must be an AndroidX Fragment whose view
     * exists, or the cast or requireView() throws before any lookup runs. The result is either a
     * newly built binding for the chosen layout or null after a missing view has been reported, so
     * callers must be ready for null. Nothing outlives the call, so one instance can be invoked
     * again and again, and each call repeats every lookup.
     */
    @Override
    public final Object invoke(Object target) {
        int caseIndex = this.caseIndex;
        // These eight IDs are defaults for the miss-tracking variables. A branch that does not
        // assign its tracker before its last lookup relies on one of them: for example, case 2
        // leaves idEmptyMsg at tv_empty_msg, so a missing empty-message text is reported under
        // that name. Some of them also serve as scratch trackers in branches about other views;
        // case 24, for instance, reuses idToolBar for tv_chapter_name and puts its final answer in
        // idBg.
        int idEmpty = R.id.ll_empty;
        int idTitle = R.id.tv_title;
        int idProgress = R.id.refresh_progress_bar;
        int idBottomBar = R.id.ll_bottom_bar;
        int idBg = R.id.vw_bg;
        int idEmptyMsg = R.id.tv_empty_msg;
        int idTitleBar = R.id.title_bar;
        int idToolBar = R.id.tool_bar;
        // This is never reassigned, so every reporting path below returns null.
        Object result = null;
        switch (caseIndex) {
            case 0: {
                // The cast throws ClassCastException for any target that is not a Fragment, before
                // any lookup is made.
                final androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) target;
                // Forces a NullPointerException for a null target, so requireView() is never
                // called on null; the same check opens every branch.
                fragment.getClass();
                // requireView() throws IllegalStateException when the fragment has no view, so
                // invoke can only be used while the fragment's view exists.
                View view = fragment.requireView();
                // The tracker starts at the first ID looked up. It moves forward either just
                // before a later find or in the else of the find that failed, so falling out of
                // the nested ifs reports the first view that was not found.
                int idCurrent = R.id.refresh_layout;
                // A null from ViewFinder.find is taken to mean the view is absent. If a view with
                // this ID exists but is not a SwipeRefreshLayout, the cast throws instead of
                // reaching the report.
                SwipeRefreshLayout layout = (SwipeRefreshLayout) viewutil.ViewFinder.find(R.id.refresh_layout, view);
                if (layout != null) {
                    idCurrent = R.id.rv_bookshelf;
                    RecyclerViewAtPager2 pager = (RecyclerViewAtPager2) viewutil.ViewFinder.find(R.id.rv_bookshelf, view);
                    if (pager != null) {
                        idCurrent = R.id.shelf_header;
                        View shelfHeader = viewutil.ViewFinder.find(R.id.shelf_header, view);
                        if (shelfHeader != null) {
                            // The header is wrapped in its own binding through
                            // ShelfHeaderBinding.bind, and that wrapper, not the raw view, goes to
                            // the BookshelfFragmentBinding constructor.
                            ShelfHeaderBinding shelfHeaderBinding = ShelfHeaderBinding.bind(shelfHeader);
                            TitleBar bar = (TitleBar) viewutil.ViewFinder.find(R.id.title_bar, view);
                            if (bar != null) {
                                TextView emptyMsg = (TextView) viewutil.ViewFinder.find(R.id.tv_empty_msg, view);
                                if (emptyMsg != null) {
                                    // The root is cast to ConstraintLayout only after every lookup
                                    // has succeeded. A layout with a different root type therefore
                                    // throws ClassCastException here rather than being reported.
                                    return new BookshelfFragmentBinding((ConstraintLayout) view,
                                            layout,
                                            pager,
                                            shelfHeaderBinding,
                                            bar,
                                            emptyMsg);
                                } else {
                                    // title_bar and tv_empty_msg are not preset before their
                                    // finds, so their misses set the tracker in these else
                                    // branches. Example: every view present except tv_empty_msg
                                    // moves idCurrent from shelf_header to tv_empty_msg, and the
                                    // report names it.
                                    idCurrent = R.id.tv_empty_msg;
                                }
                            } else {
                                idCurrent = R.id.title_bar;
                            }
                        }
                    }
                }
                // getResourceName returns the full package:type/entry name of the ID and throws
                // Resources.NotFoundException if these resources do not know the ID; in that case
                // nothing is reported.
                final String resourceName =
                        view.getResources().getResourceName(idCurrent);
                // The message prefix is the same in every branch; only the resource name appended
                // to it differs.
                final String message =
                        "Missing required view with ID: ".concat(resourceName);
                // If report returns normally, the caller receives null in place of a binding.
                errors.ErrorReporter.report(message);
                return result;
            }
            case 1: {
                // Every branch repeats this cast, null check and requireView() opening, so the
                // preconditions described for case 0 hold for every index.
                final androidx.fragment.app.Fragment fragment1 = (androidx.fragment.app.Fragment) target;
                fragment1.getClass();
                View view1 = fragment1.requireView();
                // Preset to the first lookup, so a missing add button needs no else branch.
                // ll_empty and refresh_layout get their IDs in else branches instead, and
                // rv_containers is preset just before its find.
                int idCurrent1 = R.id.btn_add_container;
                AccentTextView addContainerButton =
                        (AccentTextView) viewutil.ViewFinder.find(R.id.btn_add_container, view1);
                if (addContainerButton != null) {
                    LinearLayout emptyLayout =
                            (LinearLayout) viewutil.ViewFinder.find(R.id.ll_empty, view1);
                    if (emptyLayout != null) {
                        SwipeRefreshLayout refreshLayout =
                                (SwipeRefreshLayout) viewutil.ViewFinder.find(R.id.refresh_layout, view1);
                        if (refreshLayout != null) {
                            idCurrent1 = R.id.rv_containers;
                            RecyclerViewAtPager2 pager =
                                    (RecyclerViewAtPager2) viewutil.ViewFinder.find(R.id.rv_containers, view1);
                            if (pager != null) {
                                TitleBar bar =
                                        (TitleBar) viewutil.ViewFinder.find(R.id.title_bar, view1);
                                if (bar != null) {
                                    TextView emptyMsg =
                                            (TextView) viewutil.ViewFinder.find(R.id.tv_empty_msg, view1);
                                    // tv_empty_msg must be present for the binding to be built,
                                    // although only the other five child views go to the
                                    // constructor.
                                    if (emptyMsg != null) {
                                        return new ContainersFragmentBinding((ConstraintLayout) view1,
                                                addContainerButton,
                                                emptyLayout,
                                                refreshLayout,
                                                pager,
                                                bar);
                                    } else {
                                        idCurrent1 = R.id.tv_empty_msg;
                                    }
                                } else {
                                    idCurrent1 = R.id.title_bar;
                                }
                            }
                        } else {
                            idCurrent1 = R.id.refresh_layout;
                        }
                    } else {
                        idCurrent1 = R.id.ll_empty;
                    }
                }
                final String resourceName1 =
                        view1.getResources().getResourceName(idCurrent1);
                final String message1 =
                        "Missing required view with ID: ".concat(resourceName1);
                errors.ErrorReporter.report(message1);
                return result;
            }
            case 2: {
                final androidx.fragment.app.Fragment fragment2 = (androidx.fragment.app.Fragment) target;
                fragment2.getClass();
                View view2 = fragment2.requireView();
                // Three lookups run in order: rv_find, title_bar, tv_empty_msg. Because idEmptyMsg
                // already defaults to tv_empty_msg, the last miss needs no else branch.
                RecyclerViewAtPager2 pager =
                        (RecyclerViewAtPager2) viewutil.ViewFinder.find(R.id.rv_find, view2);
                if (pager != null) {
                    TitleBar bar =
                            (TitleBar) viewutil.ViewFinder.find(R.id.title_bar, view2);
                    if (bar != null) {
                        TextView emptyMsg =
                                (TextView) viewutil.ViewFinder.find(R.id.tv_empty_msg, view2);
                        if (emptyMsg != null) {
                            return new FindFragmentBinding((ConstraintLayout) view2,
                                    pager,
                                    bar,
                                    emptyMsg);
                        }
                    } else {
                        // Example: rv_find is found and title_bar is not, so idEmptyMsg changes
                        // from tv_empty_msg to title_bar and the report names title_bar.
                        idEmptyMsg = R.id.title_bar;
                    }
                } else {
                    idEmptyMsg = R.id.rv_find;
                }
                final String resourceName2 =
                        view2.getResources().getResourceName(idEmptyMsg);
                final String message2 =
                        "Missing required view with ID: ".concat(resourceName2);
                errors.ErrorReporter.report(message2);
                return result;
            }
            case 3: {
                final androidx.fragment.app.Fragment fragment3 = (androidx.fragment.app.Fragment) target;
                fragment3.getClass();
                View view3 = fragment3.requireView();
                // Fourteen lookups run in this order: et_count, et_group, et_title, rb_flow,
                // rb_list, rg_style, tv_cancel, tv_change_kind, tv_change_source, tv_delete,
                // tv_ok, tv_pick_group, tv_source_info, vw_bg. Stopping at the first miss means
                // later views are never searched once one is absent.
                ThemeEditText text = (ThemeEditText) viewutil.ViewFinder.find(R.id.et_count, view3);
                // Declared without a value. Every path to the report assigns it, either before a
                // find or in the else of the failing find, and Java's definite-assignment check
                // holds the code to that.
                int idCurrent2;
                if (text != null) {
                    idCurrent2 = R.id.et_group;
                    ThemeEditText text1 =
                            (ThemeEditText) viewutil.ViewFinder.find(R.id.et_group, view3);
                    if (text1 != null) {
                        idCurrent2 = R.id.et_title;
                        ThemeEditText text2 =
                                (ThemeEditText) viewutil.ViewFinder.find(R.id.et_title, view3);
                        if (text2 != null) {
                            ThemeRadioButton button =
                                    (ThemeRadioButton) viewutil.ViewFinder.find(R.id.rb_flow, view3);
                            if (button != null) {
                                ThemeRadioButton button1 =
                                        (ThemeRadioButton) viewutil.ViewFinder.find(R.id.rb_list, view3);
                                if (button1 != null) {
                                    idCurrent2 = R.id.rg_style;
                                    // The radio group is checked for presence only and is not
                                    // kept. vw_bg is treated the same way at the end of the chain.
                                    if ((RadioGroup) viewutil.ViewFinder.find(R.id.rg_style, view3) != null) {
                                        MaterialButton cancelButton =
                                                (MaterialButton) viewutil.ViewFinder.find(R.id.tv_cancel, view3);
                                        if (cancelButton != null) {
                                            idCurrent2 = R.id.tv_change_kind;
                                            AccentTextView changeKind =
                                                    (AccentTextView) viewutil.ViewFinder.find(R.id.tv_change_kind, view3);
                                            if (changeKind != null) {
                                                idCurrent2 = R.id.tv_change_source;
                                                AccentTextView changeSource =
                                                        (AccentTextView) viewutil.ViewFinder.find(R.id.tv_change_source, view3);
                                                if (changeSource != null) {
                                                    idCurrent2 = R.id.tv_delete;
                                                    MaterialButton deleteButton =
                                                            (MaterialButton) viewutil.ViewFinder.find(R.id.tv_delete, view3);
                                                    if (deleteButton != null) {
                                                        MaterialButton okButton =
                                                                (MaterialButton) viewutil.ViewFinder.find(R.id.tv_ok, view3);
                                                        if (okButton != null) {
                                                            idCurrent2 = R.id.tv_pick_group;
                                                            AccentTextView pickGroup =
                                                                    (AccentTextView) viewutil.ViewFinder.find(R.id.tv_pick_group, view3);
                                                            if (pickGroup != null) {
                                                                idCurrent2 = R.id.tv_source_info;
                                                                TextView sourceInfo =
                                                                        (TextView) viewutil.ViewFinder.find(R.id.tv_source_info, view3);
                                                                if (sourceInfo != null) {
                                                                    if ((LinearLayout) viewutil.ViewFinder.find(R.id.vw_bg, view3) != null) {
                                                                        // The root must be a FrameLayout. The twelve views
                                                                        // that were kept are passed in lookup order, leaving
                                                                        // out rg_style and vw_bg.
                                                                        return new GroupEditDialogBinding((FrameLayout) view3,
                                                                                text,
                                                                                text1,
                                                                                text2,
                                                                                button,
                                                                                button1,
                                                                                cancelButton,
                                                                                changeKind,
                                                                                changeSource,
                                                                                deleteButton,
                                                                                okButton,
                                                                                pickGroup,
                                                                                sourceInfo);
                                                                    } else {
                                                                        idCurrent2 = R.id.vw_bg;
                                                                    }
                                                                }
                                                            }
                                                        } else {
                                                            idCurrent2 = R.id.tv_ok;
                                                        }
                                                    }
                                                }
                                            }
                                        } else {
                                            idCurrent2 = R.id.tv_cancel;
                                        }
                                    }
                                } else {
                                    idCurrent2 = R.id.rb_list;
                                }
                            } else {
                                idCurrent2 = R.id.rb_flow;
                            }
                        }
                    }
                } else {
                    // Example: a layout without et_count lands here at once and the report names
                    // et_count. None of the other thirteen lookups run.
                    idCurrent2 = R.id.et_count;
                }
                final String resourceName3 =
                        view3.getResources().getResourceName(idCurrent2);
                final String message3 =
                        "Missing required view with ID: ".concat(resourceName3);
                errors.ErrorReporter.report(message3);
                return result;
            }
            case 4: {
                final androidx.fragment.app.Fragment fragment4 = (androidx.fragment.app.Fragment) target;
                fragment4.getClass();
                View view4 = fragment4.requireView();
                // Search view: et_search, then recycler_view, then vw_bg, which is checked for
                // presence only. idBg's default of vw_bg covers the last miss, so only the first
                // two need else branches.
                ThemeEditText searchText =
                        (ThemeEditText) viewutil.ViewFinder.find(R.id.et_search, view4);
                if (searchText != null) {
                    RecyclerView recyclerView =
                            (RecyclerView) viewutil.ViewFinder.find(R.id.recycler_view, view4);
                    if (recyclerView != null) {
                        if ((LinearLayout) viewutil.ViewFinder.find(R.id.vw_bg, view4) != null) {
                            // The root must be a FrameLayout; the binding gets the search field
                            // and the list.
                            return new SearchViewBinding((FrameLayout) view4,
                                    searchText,
                                    recyclerView);
                        }
                    } else {
                        idBg = R.id.recycler_view;
                    }
                } else {
                    idBg = R.id.et_search;
                }
                final String resourceName4 =
                        view4.getResources().getResourceName(idBg);
                final String message4 =
                        "Missing required view with ID: ".concat(resourceName4);
                errors.ErrorReporter.report(message4);
                return result;
            }
            case 5: {
                final androidx.fragment.app.Fragment fragment5 = (androidx.fragment.app.Fragment) target;
                fragment5.getClass();
                View view5 = fragment5.requireView();
                // Kind picker dialog. Twelve lookups run in this order: et_count, ll_count,
                // rb_flow, rb_list, recycler_view, rg_style, rl_loading, tv_cancel, tv_ok,
                // tv_style_label, tv_title, vw_bg. rb_flow and vw_bg only have to exist.
                ThemeEditText text = (ThemeEditText) viewutil.ViewFinder.find(R.id.et_count, view5);
                int idCurrent4;
                if (text != null) {
                    idCurrent4 = R.id.ll_count;
                    LinearLayout countLayout =
                            (LinearLayout) viewutil.ViewFinder.find(R.id.ll_count, view5);
                    if (countLayout != null) {
                        if ((ThemeRadioButton) viewutil.ViewFinder.find(R.id.rb_flow, view5) != null) {
                            ThemeRadioButton listButton =
                                    (ThemeRadioButton) viewutil.ViewFinder.find(R.id.rb_list, view5);
                            if (listButton != null) {
                                RecyclerView recyclerView =
                                        (RecyclerView) viewutil.ViewFinder.find(R.id.recycler_view, view5);
                                if (recyclerView != null) {
                                    RadioGroup group =
                                            (RadioGroup) viewutil.ViewFinder.find(R.id.rg_style, view5);
                                    if (group != null) {
                                        // rl_loading is preset before its find, as are ll_count
                                        // and tv_style_label. Neighbours such as rg_style and
                                        // tv_cancel are set in else branches instead. Either way,
                                        // the reported ID is that of the first view not found.
                                        idCurrent4 = R.id.rl_loading;
                                        RotateLoading loading =
                                                (RotateLoading) viewutil.ViewFinder.find(R.id.rl_loading, view5);
                                        if (loading != null) {
                                            MaterialButton cancelButton =
                                                    (MaterialButton) viewutil.ViewFinder.find(R.id.tv_cancel, view5);
                                            if (cancelButton != null) {
                                                MaterialButton okButton =
                                                        (MaterialButton) viewutil.ViewFinder.find(R.id.tv_ok, view5);
                                                if (okButton != null) {
                                                    idCurrent4 = R.id.tv_style_label;
                                                    TextView styleLabel =
                                                            (TextView) viewutil.ViewFinder.find(R.id.tv_style_label, view5);
                                                    if (styleLabel != null) {
                                                        TextView titleView =
                                                                (TextView) viewutil.ViewFinder.find(R.id.tv_title, view5);
                                                        if (titleView != null) {
                                                            if ((LinearLayout) viewutil.ViewFinder.find(R.id.vw_bg, view5) != null) {
                                                                // Ten child views go to the constructor, in lookup
                                                                // order without rb_flow and vw_bg. The root must be
                                                                // a FrameLayout.
                                                                return new DialogKindPickerBinding((FrameLayout) view5,
                                                                        text,
                                                                        countLayout,
                                                                        listButton,
                                                                        recyclerView,
                                                                        group,
                                                                        loading,
                                                                        cancelButton,
                                                                        okButton,
                                                                        styleLabel,
                                                                        titleView);
                                                            } else {
                                                                idCurrent4 = R.id.vw_bg;
                                                            }
                                                        } else {
                                                            // Example: every view up to tv_style_label is found
                                                            // but tv_title is not. idCurrent4 held
                                                            // tv_style_label and is replaced here with tv_title.
                                                            idCurrent4 = R.id.tv_title;
                                                        }
                                                    }
                                                } else {
                                                    idCurrent4 = R.id.tv_ok;
                                                }
                                            } else {
                                                idCurrent4 = R.id.tv_cancel;
                                            }
                                        }
                                    } else {
                                        idCurrent4 = R.id.rg_style;
                                    }
                                } else {
                                    idCurrent4 = R.id.recycler_view;
                                }
                            } else {
                                idCurrent4 = R.id.rb_list;
                            }
                        } else {
                            idCurrent4 = R.id.rb_flow;
                        }
                    }
                } else {
                    idCurrent4 = R.id.et_count;
                }
                final String resourceName5 =
                        view5.getResources().getResourceName(idCurrent4);
                final String message5 =
                        "Missing required view with ID: ".concat(resourceName5);
                errors.ErrorReporter.report(message5);
                return result;
            }
            case 6: {
                final androidx.fragment.app.Fragment fragment6 = (androidx.fragment.app.Fragment) target;
                fragment6.getClass();
                View view6 = fragment6.requireView();
                // Filter dialog: btn_enable_record, ll_empty, ll_filter, recycler_view, tool_bar,
                // tv_empty_msg, then four filter texts. The shared idEmpty starts at ll_empty,
                // which is why a missing ll_empty has no else branch of its own.
                MaterialButton enableRecordButton =
                        (MaterialButton) viewutil.ViewFinder.find(R.id.btn_enable_record, view6);
                if (enableRecordButton != null) {
                    LinearLayout emptyLayout =
                            (LinearLayout) viewutil.ViewFinder.find(R.id.ll_empty, view6);
                    if (emptyLayout != null) {
                        // Moved off its ll_empty default before the ll_filter find, so from here
                        // on no miss can be reported as ll_empty.
                        idEmpty = R.id.ll_filter;
                        if ((LinearLayout) viewutil.ViewFinder.find(R.id.ll_filter, view6) != null) {
                            // Here recycler_view is cast to FastScrollRecyclerView. Cases 4, 5 and
                            // 25 cast the same ID to RecyclerView, and case 20 casts it to
                            // RecyclerViewAtPager2. Each layout must supply a view of the class
                            // its branch expects, or the cast throws.
                            FastScrollRecyclerView recyclerView =
                                    (FastScrollRecyclerView) viewutil.ViewFinder.find(R.id.recycler_view, view6);
                            if (recyclerView != null) {
                                Toolbar toolbar =
                                        (Toolbar) viewutil.ViewFinder.find(R.id.tool_bar, view6);
                                if (toolbar != null) {
                                    TextView emptyMsg =
                                            (TextView) viewutil.ViewFinder.find(R.id.tv_empty_msg, view6);
                                    if (emptyMsg != null) {
                                        // The four filter texts each use the preset-then-find
                                        // pattern, so their misses need no else branch.
                                        idEmpty = R.id.tv_filter_all;
                                        TextView filterAll =
                                                (TextView) viewutil.ViewFinder.find(R.id.tv_filter_all, view6);
                                        if (filterAll != null) {
                                            idEmpty = R.id.tv_filter_error;
                                            TextView filterError =
                                                    (TextView) viewutil.ViewFinder.find(R.id.tv_filter_error, view6);
                                            if (filterError != null) {
                                                idEmpty = R.id.tv_filter_http;
                                                TextView filterHttp =
                                                        (TextView) viewutil.ViewFinder.find(R.id.tv_filter_http, view6);
                                                if (filterHttp != null) {
                                                    idEmpty = R.id.tv_filter_source;
                                                    TextView filterSource =
                                                            (TextView) viewutil.ViewFinder.find(R.id.tv_filter_source, view6);
                                                    if (filterSource != null) {
                                                        // The root must be a LinearLayout. ll_filter is
                                                        // required but not passed on; the other nine child
                                                        // views are passed in lookup order.
                                                        return new FilterDialogBinding((LinearLayout) view6,
                                                                enableRecordButton,
                                                                emptyLayout,
                                                                recyclerView,
                                                                toolbar,
                                                                emptyMsg,
                                                                filterAll,
                                                                filterError,
                                                                filterHttp,
                                                                filterSource);
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        idEmpty = R.id.tv_empty_msg;
                                    }
                                } else {
                                    idEmpty = R.id.tool_bar;
                                }
                            } else {
                                idEmpty = R.id.recycler_view;
                            }
                        }
                    }
                } else {
                    idEmpty = R.id.btn_enable_record;
                }
                final String resourceName6 =
                        view6.getResources().getResourceName(idEmpty);
                final String message6 =
                        "Missing required view with ID: ".concat(resourceName6);
                errors.ErrorReporter.report(message6);
                return result;
            }
            case 7: {
                final androidx.fragment.app.Fragment fragment7 = (androidx.fragment.app.Fragment) target;
                fragment7.getClass();
                View view7 = fragment7.requireView();
                // No lookups happen here. The whole view goes to SwipeRefreshListBinding.bind, and
                // any check for absent children is left to that method rather than to the report
                // path used in other branches.
                return SwipeRefreshListBinding.bind(view7);
            }
            case 8: {
                final androidx.fragment.app.Fragment fragment8 = (androidx.fragment.app.Fragment) target;
                fragment8.getClass();
                View view8 = fragment8.requireView();
                // Text dialog: text_view, then tool_bar. idToolBar already holds tool_bar, so only
                // a missing text_view needs an else branch.
                ScrollTextView textView =
                        (ScrollTextView) viewutil.ViewFinder.find(R.id.text_view, view8);
                if (textView != null) {
                    Toolbar toolbar =
                            (Toolbar) viewutil.ViewFinder.find(R.id.tool_bar, view8);
                    if (toolbar != null) {
                        // The root must be a LinearLayout; the scrolling text and the toolbar are
                        // passed.
                        return new TextDialogBinding((LinearLayout) view8, textView, toolbar);
                    }
                } else {
                    idToolBar = R.id.text_view;
                }
                final String resourceName7 =
                        view8.getResources().getResourceName(idToolBar);
                final String message7 =
                        "Missing required view with ID: ".concat(resourceName7);
                errors.ErrorReporter.report(message7);
                return result;
            }
            case 9: {
                final androidx.fragment.app.Fragment fragment9 = (androidx.fragment.app.Fragment) target;
                fragment9.getClass();
                View view9 = fragment9.requireView();
                // pre_fragment is checked for presence only. idTitleBar's default of title_bar
                // covers the second lookup, so only the first needs an else branch.
                if ((LinearLayout) viewutil.ViewFinder.find(R.id.pre_fragment, view9) != null) {
                    TitleBar bar =
                            (TitleBar) viewutil.ViewFinder.find(R.id.title_bar, view9);
                    if (bar != null) {
                        // The root must be a LinearLayout, and only the title bar goes with it.
                        return new TitleBarBinding((LinearLayout) view9, bar);
                    }
                } else {
                    idTitleBar = R.id.pre_fragment;
                }
                final String resourceName8 =
                        view9.getResources().getResourceName(idTitleBar);
                final String message8 =
                        "Missing required view with ID: ".concat(resourceName8);
                errors.ErrorReporter.report(message8);
                return result;
            }
            case 10: {
                final androidx.fragment.app.Fragment fragment10 = (androidx.fragment.app.Fragment) target;
                fragment10.getClass();
                View view10 = fragment10.requireView();
                // Book info. Eleven lookups run in this order: book_info, iv_author, iv_origin,
                // rotate_loading, tv_author, tv_cancel, tv_name, tv_ok, tv_origin, tv_read,
                // tv_title. Two trackers are used, idCurrent5 for the first five and idName for
                // tv_name, tv_origin and tv_read, and each is copied into idTitle on failure.
                // idTitle's default of tv_title covers the last miss.
                int idCurrent5 = R.id.book_info;
                if ((ConstraintLayout) viewutil.ViewFinder.find(R.id.book_info, view10) != null) {
                    idCurrent5 = R.id.iv_author;
                    if ((ImageView) viewutil.ViewFinder.find(R.id.iv_author, view10) != null) {
                        idCurrent5 = R.id.iv_origin;
                        if ((ImageView) viewutil.ViewFinder.find(R.id.iv_origin, view10) != null) {
                            idCurrent5 = R.id.rotate_loading;
                            RotateLoading loading =
                                    (RotateLoading) viewutil.ViewFinder.find(R.id.rotate_loading, view10);
                            if (loading != null) {
                                idCurrent5 = R.id.tv_author;
                                if ((TextView) viewutil.ViewFinder.find(R.id.tv_author, view10) != null) {
                                    MaterialButton button =
                                            (MaterialButton) viewutil.ViewFinder.find(R.id.tv_cancel, view10);
                                    if (button != null) {
                                        int idName = R.id.tv_name;
                                        if ((TextView) viewutil.ViewFinder.find(R.id.tv_name, view10) != null) {
                                            // Unlike its neighbours, this test handles the miss
                                            // first: a missing tv_ok sets idTitle directly, and a
                                            // found one goes on to tv_origin.
                                            if ((MaterialButton) viewutil.ViewFinder.find(R.id.tv_ok, view10) == null) {
                                                idTitle = R.id.tv_ok;
                                            } else {
                                                idName = R.id.tv_origin;
                                                if ((TextView) viewutil.ViewFinder.find(R.id.tv_origin, view10) != null) {
                                                    idName = R.id.tv_read;
                                                    if ((MaterialButton) viewutil.ViewFinder.find(R.id.tv_read, view10) != null) {
                                                        if ((TextView) viewutil.ViewFinder.find(R.id.tv_title, view10) != null) {
                                                            // Only the loading indicator and the cancel button
                                                            // go to the constructor. The other nine looked-up
                                                            // views must exist but are not kept.
                                                            return new BookInfoBinding((ConstraintLayout) view10,
                                                                    loading,
                                                                    button);
                                                        }
                                                    } else {
                                                        // Example: tv_origin is found and tv_read is not.
                                                        // idName was moved to tv_read before the find and is
                                                        // copied into idTitle here.
                                                        idTitle = idName;
                                                    }
                                                } else {
                                                    idTitle = idName;
                                                }
                                            }
                                        } else {
                                            idTitle = idName;
                                        }
                                    } else {
                                        idTitle = R.id.tv_cancel;
                                    }
                                } else {
                                    idTitle = idCurrent5;
                                }
                            } else {
                                idTitle = idCurrent5;
                            }
                        } else {
                            idTitle = idCurrent5;
                        }
                    } else {
                        idTitle = idCurrent5;
                    }
                } else {
                    idTitle = idCurrent5;
                }
                final String resourceName9 =
                        view10.getResources().getResourceName(idTitle);
                final String message9 =
                        "Missing required view with ID: ".concat(resourceName9);
                errors.ErrorReporter.report(message9);
                return result;
            }
            case 11: {
                final androidx.fragment.app.Fragment fragment11 = (androidx.fragment.app.Fragment) target;
                fragment11.getClass();
                View view11 = fragment11.requireView();
                // Delegates to ContentSizedDialogBinding.bind with no lookups of its own. Indices
                // 12 to 17 and 22 make exactly the same call on their fragment's view.
                return ContentSizedDialogBinding.bind(view11);
            }
            case 12: {
                final androidx.fragment.app.Fragment fragment12 = (androidx.fragment.app.Fragment) target;
                fragment12.getClass();
                View view12 = fragment12.requireView();
                return ContentSizedDialogBinding.bind(view12);
            }
            case 13: {
                final androidx.fragment.app.Fragment fragment13 = (androidx.fragment.app.Fragment) target;
                fragment13.getClass();
                View view13 = fragment13.requireView();
                return ContentSizedDialogBinding.bind(view13);
            }
            case 14: {
                final androidx.fragment.app.Fragment fragment14 = (androidx.fragment.app.Fragment) target;
                fragment14.getClass();
                View view14 = fragment14.requireView();
                return ContentSizedDialogBinding.bind(view14);
            }
            case 15: {
                final androidx.fragment.app.Fragment fragment15 = (androidx.fragment.app.Fragment) target;
                fragment15.getClass();
                View view15 = fragment15.requireView();
                return ContentSizedDialogBinding.bind(view15);
            }
            case 16: {
                final androidx.fragment.app.Fragment fragment16 = (androidx.fragment.app.Fragment) target;
                fragment16.getClass();
                View view16 = fragment16.requireView();
                return ContentSizedDialogBinding.bind(view16);
            }
            case 17: {
                final androidx.fragment.app.Fragment fragment17 = (androidx.fragment.app.Fragment) target;
                fragment17.getClass();
                View view17 = fragment17.requireView();
                return ContentSizedDialogBinding.bind(view17);
            }
            case 18: {
                final androidx.fragment.app.Fragment fragment18 = (androidx.fragment.app.Fragment) target;
                fragment18.getClass();
                View view18 = fragment18.requireView();
                // Message dialog: btn_negative, btn_positive, message, tool_bar. idCurrent6
                // follows the first three and is copied into idToolBar on failure, and idToolBar's
                // own default names the toolbar.
                int idCurrent6 = R.id.btn_negative;
                MaterialButton negativeButton =
                        (MaterialButton) viewutil.ViewFinder.find(R.id.btn_negative, view18);
                if (negativeButton != null) {
                    idCurrent6 = R.id.btn_positive;
                    MaterialButton positiveButton =
                            (MaterialButton) viewutil.ViewFinder.find(R.id.btn_positive, view18);
                    if (positiveButton != null) {
                        idCurrent6 = R.id.message;
                        TextView message =
                                (TextView) viewutil.ViewFinder.find(R.id.message, view18);
                        if (message != null) {
                            Toolbar toolbar =
                                    (Toolbar) viewutil.ViewFinder.find(R.id.tool_bar, view18);
                            if (toolbar != null) {
                                // The root must be a LinearLayout. All four looked-up views are
                                // passed in lookup order.
                                return new DialogMessageBinding((LinearLayout) view18,
                                        negativeButton,
                                        positiveButton,
                                        message,
                                        toolbar);
                            }
                        } else {
                            idToolBar = idCurrent6;
                        }
                    } else {
                        idToolBar = idCurrent6;
                    }
                } else {
                    idToolBar = idCurrent6;
                }
                final String resourceName10 =
                        view18.getResources().getResourceName(idToolBar);
                final String message10 =
                        "Missing required view with ID: ".concat(resourceName10);
                errors.ErrorReporter.report(message10);
                return result;
            }
            case 19: {
                final androidx.fragment.app.Fragment fragment19 = (androidx.fragment.app.Fragment) target;
                fragment19.getClass();
                View view19 = fragment19.requireView();
                // tool_bar is looked up first, so idToolBar's default already names it. The same
                // variable then tracks verification_code and the image view, set before each find.
                Toolbar toolbar =
                        (Toolbar) viewutil.ViewFinder.find(R.id.tool_bar, view19);
                if (toolbar != null) {
                    idToolBar = R.id.verification_code;
                    ThemeEditText verificationCode =
                            (ThemeEditText) viewutil.ViewFinder.find(R.id.verification_code, view19);
                    if (verificationCode != null) {
                        idToolBar = R.id.verification_code_image_view;
                        AppCompatImageView verificationCodeImageView =
                                (AppCompatImageView) viewutil.ViewFinder.find(R.id.verification_code_image_view, view19);
                        if (verificationCodeImageView != null) {
                            // The root must be a LinearLayout, followed by the toolbar, the code
                            // field and the image view.
                            return new VerificationCodeBinding((LinearLayout) view19,
                                    toolbar,
                                    verificationCode,
                                    verificationCodeImageView);
                        }
                    }
                }
                final String resourceName11 =
                        view19.getResources().getResourceName(idToolBar);
                final String message11 =
                        "Missing required view with ID: ".concat(resourceName11);
                errors.ErrorReporter.report(message11);
                return result;
            }
            case 20: {
                final androidx.fragment.app.Fragment fragment20 = (androidx.fragment.app.Fragment) target;
                fragment20.getClass();
                View view20 = fragment20.requireView();
                // In this layout recycler_view must be a RecyclerViewAtPager2. tv_empty_msg must
                // also be present, although only the list and the title bar are passed on.
                RecyclerViewAtPager2 pager =
                        (RecyclerViewAtPager2) viewutil.ViewFinder.find(R.id.recycler_view, view20);
                if (pager != null) {
                    TitleBar bar =
                            (TitleBar) viewutil.ViewFinder.find(R.id.title_bar, view20);
                    if (bar != null) {
                        TextView emptyMsg =
                                (TextView) viewutil.ViewFinder.find(R.id.tv_empty_msg, view20);
                        if (emptyMsg != null) {
                            return new RecyclerFragmentBinding((ConstraintLayout) view20,
                                    pager,
                                    bar);
                        }
                    } else {
                        idEmptyMsg = R.id.title_bar;
                    }
                } else {
                    idEmptyMsg = R.id.recycler_view;
                }
                final String resourceName12 =
                        view20.getResources().getResourceName(idEmptyMsg);
                final String message12 =
                        "Missing required view with ID: ".concat(resourceName12);
                errors.ErrorReporter.report(message12);
                return result;
            }
            case 21: {
                final androidx.fragment.app.Fragment fragment21 = (androidx.fragment.app.Fragment) target;
                fragment21.getClass();
                View view21 = fragment21.requireView();
                // The same delegation to SwipeRefreshListBinding.bind as index 7; any check for
                // absent children is left to that method.
                return SwipeRefreshListBinding.bind(view21);
            }
            case 22: {
                final androidx.fragment.app.Fragment fragment22 = (androidx.fragment.app.Fragment) target;
                fragment22.getClass();
                View view22 = fragment22.requireView();
                return ContentSizedDialogBinding.bind(view22);
            }
            case 23: {
                final androidx.fragment.app.Fragment fragment23 = (androidx.fragment.app.Fragment) target;
                fragment23.getClass();
                View view23 = fragment23.requireView();
                // Scope dialog: ll_bottom_bar, rb_group, rb_source, recycler_view, rg_scope,
                // tool_bar, tv_all_source, tv_cancel, tv_ok. idBottomBar starts at ll_bottom_bar,
                // so the first lookup needs no else branch, and the bottom bar itself only has to
                // exist.
                if ((LinearLayout) viewutil.ViewFinder.find(R.id.ll_bottom_bar, view23) != null) {
                    idBottomBar = R.id.rb_group;
                    ThemeRadioNoButton groupButton =
                            (ThemeRadioNoButton) viewutil.ViewFinder.find(R.id.rb_group, view23);
                    if (groupButton != null) {
                        idBottomBar = R.id.rb_source;
                        ThemeRadioNoButton sourceButton =
                                (ThemeRadioNoButton) viewutil.ViewFinder.find(R.id.rb_source, view23);
                        if (sourceButton != null) {
                            FastScrollRecyclerView recyclerView =
                                    (FastScrollRecyclerView) viewutil.ViewFinder.find(R.id.recycler_view, view23);
                            if (recyclerView != null) {
                                idBottomBar = R.id.rg_scope;
                                RadioGroup scopeGroup =
                                        (RadioGroup) viewutil.ViewFinder.find(R.id.rg_scope, view23);
                                if (scopeGroup != null) {
                                    Toolbar toolbar =
                                            (Toolbar) viewutil.ViewFinder.find(R.id.tool_bar, view23);
                                    if (toolbar != null) {
                                        idBottomBar = R.id.tv_all_source;
                                        MaterialButton allSourceButton =
                                                (MaterialButton) viewutil.ViewFinder.find(R.id.tv_all_source, view23);
                                        if (allSourceButton != null) {
                                            MaterialButton cancelButton =
                                                    (MaterialButton) viewutil.ViewFinder.find(R.id.tv_cancel, view23);
                                            if (cancelButton != null) {
                                                MaterialButton okButton =
                                                        (MaterialButton) viewutil.ViewFinder.find(R.id.tv_ok, view23);
                                                if (okButton != null) {
                                                    // The root must be a ConstraintLayout. The eight
                                                    // views after ll_bottom_bar are passed in lookup
                                                    // order.
                                                    return new ScopeDialogBinding((ConstraintLayout) view23,
                                                            groupButton,
                                                            sourceButton,
                                                            recyclerView,
                                                            scopeGroup,
                                                            toolbar,
                                                            allSourceButton,
                                                            cancelButton,
                                                            okButton);
                                                }
                                                // Reached only when tv_ok is absent, because a found
                                                // tv_ok returns above; this line does the job of an
                                                // else branch.
                                                idBottomBar = R.id.tv_ok;
                                            } else {
                                                idBottomBar = R.id.tv_cancel;
                                            }
                                        }
                                    } else {
                                        idBottomBar = R.id.tool_bar;
                                    }
                                }
                            } else {
                                idBottomBar = R.id.recycler_view;
                            }
                        }
                    }
                }
                final String resourceName13 =
                        view23.getResources().getResourceName(idBottomBar);
                final String message13 =
                        "Missing required view with ID: ".concat(resourceName13);
                errors.ErrorReporter.report(message13);
                return result;
            }
            case 24: {
                final androidx.fragment.app.Fragment fragment24 = (androidx.fragment.app.Fragment) target;
                fragment24.getClass();
                View view24 = fragment24.requireView();
                // Book content editor: edit_book_text, edit_content, tool_bar, tv_cancel,
                // tv_chapter_name, tv_footer_left, tv_ok, vw_bg. The reported ID always ends up in
                // idBg. idCurrent7 covers the two text fields, and idToolBar, still at its
                // tool_bar default, covers the toolbar before it is reused for tv_chapter_name and
                // tv_footer_left.
                int idCurrent7 = R.id.edit_book_text;
                ThemeEditText text =
                        (ThemeEditText) viewutil.ViewFinder.find(R.id.edit_book_text, view24);
                if (text != null) {
                    idCurrent7 = R.id.edit_content;
                    ThemeEditText text1 =
                            (ThemeEditText) viewutil.ViewFinder.find(R.id.edit_content, view24);
                    if (text1 != null) {
                        if ((Toolbar) viewutil.ViewFinder.find(R.id.tool_bar, view24) != null) {
                            MaterialButton cancelButton =
                                    (MaterialButton) viewutil.ViewFinder.find(R.id.tv_cancel, view24);
                            if (cancelButton == null) {
                                idBg = R.id.tv_cancel;
                            } else {
                                idToolBar = R.id.tv_chapter_name;
                                TextView chapterNameView =
                                        (TextView) viewutil.ViewFinder.find(R.id.tv_chapter_name, view24);
                                if (chapterNameView != null) {
                                    idToolBar = R.id.tv_footer_left;
                                    MaterialButton footerLeftButton =
                                            (MaterialButton) viewutil.ViewFinder.find(R.id.tv_footer_left, view24);
                                    if (footerLeftButton != null) {
                                        MaterialButton okButton =
                                                (MaterialButton) viewutil.ViewFinder.find(R.id.tv_ok, view24);
                                        if (okButton != null) {
                                            if ((LinearLayout) viewutil.ViewFinder.find(R.id.vw_bg, view24) != null) {
                                                // The toolbar and vw_bg are required but not passed.
                                                // The constructor takes the chapter name and the
                                                // three buttons before the two edit fields, which is
                                                // not lookup order, and the root must be a
                                                // FrameLayout. If only vw_bg is absent, idBg keeps
                                                // its vw_bg default.
                                                return new EditBookContentBinding((FrameLayout) view24,
                                                        chapterNameView,
                                                        cancelButton,
                                                        footerLeftButton,
                                                        okButton,
                                                        text,
                                                        text1);
                                            }
                                        } else {
                                            idBg = R.id.tv_ok;
                                        }
                                    } else {
                                        idBg = idToolBar;
                                    }
                                } else {
                                    idBg = idToolBar;
                                }
                            }
                        } else {
                            // Example: both edit fields are found and the toolbar is not.
                            // idToolBar still holds its tool_bar default, so that is what idBg
                            // receives and what the report names.
                            idBg = idToolBar;
                        }
                    } else {
                        idBg = idCurrent7;
                    }
                } else {
                    idBg = idCurrent7;
                }
                final String resourceName14 =
                        view24.getResources().getResourceName(idBg);
                final String message14 =
                        "Missing required view with ID: ".concat(resourceName14);
                errors.ErrorReporter.report(message14);
                return result;
            }
            case 25: {
                final androidx.fragment.app.Fragment fragment25 = (androidx.fragment.app.Fragment) target;
                fragment25.getClass();
                View view25 = fragment25.requireView();
                // Three lookups: recycler_view as a plain RecyclerView, then refresh_progress_bar,
                // then tool_bar. idProgress defaults to refresh_progress_bar, so only the list and
                // toolbar misses assign it.
                RecyclerView recyclerView =
                        (RecyclerView) viewutil.ViewFinder.find(R.id.recycler_view, view25);
                if (recyclerView != null) {
                    RefreshProgressBar progressBar =
                            (RefreshProgressBar) viewutil.ViewFinder.find(R.id.refresh_progress_bar, view25);
                    if (progressBar != null) {
                        Toolbar toolbar =
                                (Toolbar) viewutil.ViewFinder.find(R.id.tool_bar, view25);
                        if (toolbar != null) {
                            // The root must be a LinearLayout, followed by the list, the progress
                            // bar and the toolbar.
                            return new BookshelfBinding((LinearLayout) view25,
                                    recyclerView,
                                    progressBar,
                                    toolbar);
                        }
                        // Reached only when the progress bar was found and the toolbar was not,
                        // because a found toolbar returns above.
                        idProgress = R.id.tool_bar;
                    }
                } else {
                    idProgress = R.id.recycler_view;
                }
                final String resourceName15 =
                        view25.getResources().getResourceName(idProgress);
                final String message15 =
                        "Missing required view with ID: ".concat(resourceName15);
                errors.ErrorReporter.report(message15);
                return result;
            }
            case 26: {
                final androidx.fragment.app.Fragment fragment26 = (androidx.fragment.app.Fragment) target;
                fragment26.getClass();
                View view26 = fragment26.requireView();
                // The same SwipeRefreshListBinding.bind delegation as indices 7 and 21.
                return SwipeRefreshListBinding.bind(view26);
            }
            case 27: {
                final androidx.fragment.app.Fragment fragment27 = (androidx.fragment.app.Fragment) target;
                fragment27.getClass();
                View view27 = fragment27.requireView();
                // Delegates to PagerRecyclerBinding.bind; no other index uses it.
                return PagerRecyclerBinding.bind(view27);
            }
            case 28: {
                final androidx.fragment.app.Fragment fragment28 = (androidx.fragment.app.Fragment) target;
                fragment28.getClass();
                View view28 = fragment28.requireView();
                // The same SwipeRefreshListBinding.bind delegation as indices 7, 21 and 26.
                return SwipeRefreshListBinding.bind(view28);
            }
            // Every caseIndex not listed above ends here, including 29 and any negative value.
            // Lookups: iv_bottom, iv_top, ll_bottom_bar, recycler_view, refresh_progress_bar,
            // tool_bar, tv_dur. idCurrent9 tracks the two images and is copied into idProgress,
            // whose default covers the progress bar.
            default: {
                final androidx.fragment.app.Fragment fragment29 = (androidx.fragment.app.Fragment) target;
                fragment29.getClass();
                View view29 = fragment29.requireView();
                int idCurrent9 = R.id.iv_bottom;
                AppCompatImageView bottomImage =
                        (AppCompatImageView) viewutil.ViewFinder.find(R.id.iv_bottom, view29);
                if (bottomImage != null) {
                    idCurrent9 = R.id.iv_top;
                    AppCompatImageView topImage =
                            (AppCompatImageView) viewutil.ViewFinder.find(R.id.iv_top, view29);
                    if (topImage != null) {
                        if ((LinearLayout) viewutil.ViewFinder.find(R.id.ll_bottom_bar, view29) != null) {
                            FastScrollRecyclerView recyclerView =
                                    (FastScrollRecyclerView) viewutil.ViewFinder.find(R.id.recycler_view, view29);
                            if (recyclerView != null) {
                                RefreshProgressBar bar =
                                        (RefreshProgressBar) viewutil.ViewFinder.find(R.id.refresh_progress_bar, view29);
                                if (bar != null) {
                                    Toolbar toolbar =
                                            (Toolbar) viewutil.ViewFinder.find(R.id.tool_bar, view29);
                                    if (toolbar != null) {
                                        // Set before the find, so a missing tv_dur needs no else
                                        // branch. ll_bottom_bar, checked earlier, only has to
                                        // exist and is not passed.
                                        idProgress = R.id.tv_dur;
                                        TextView durationView =
                                                (TextView) viewutil.ViewFinder.find(R.id.tv_dur, view29);
                                        if (durationView != null) {
                                            // The root must be a ConstraintLayout. The six kept
                                            // views are passed in lookup order without the bottom
                                            // bar.
                                            return new PlayerBarBinding((ConstraintLayout) view29,
                                                    bottomImage,
                                                    topImage,
                                                    recyclerView,
                                                    bar,
                                                    toolbar,
                                                    durationView);
                                        }
                                    } else {
                                        idProgress = R.id.tool_bar;
                                    }
                                }
                            } else {
                                idProgress = R.id.recycler_view;
                            }
                        } else {
                            idProgress = R.id.ll_bottom_bar;
                        }
                    } else {
                        idProgress = idCurrent9;
                    }
                } else {
                    idProgress = idCurrent9;
                }
                // Example: everything up to the toolbar is found but tv_dur is not. idProgress was
                // set to tv_dur just before the find, so the report names tv_dur and null is
                // returned.
                final String resourceName16 =
                        view29.getResources().getResourceName(idProgress);
                final String message16 =
                        "Missing required view with ID: ".concat(resourceName16);
                errors.ErrorReporter.report(message16);
                return result;
            }
        }
    }
}
