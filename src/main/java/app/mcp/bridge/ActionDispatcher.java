/*
 * Deferred actions keyed by a selector. Each instance stores one target and a type, and invoke()
 * casts the target to whatever the selected case expects, then builds, reads or runs something
 * with it. Cases cover input method lookups, adapters for several screens, closing the login
 * screen and tearing down the floating sheet view. Others refresh reader text and info-sheet
 * labels, jump to a search hit in the open chapter, and build the highlight style channel list.
 * Cases that only act return y_2.a. A target that does not match its case fails with
 * ClassCastException when invoked, not when constructed.
 */
package app.mcp.bridge;

import android.app.Dialog;
import android.content.Context;
import android.content.MutableContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.moread.reader.R;

import d5.h0_2;

import app.core.ProducerHolder;
import app.core.StateHolder;

import kotlin.reflect.KType;

import io.ktor.http.parsing.ParserDslKt;
import io.legado.app.ui.book.read.ReadBookActivity;
import io.legado.app.ui.book.read.page.entities.TextChapter;
import io.legado.app.ui.highlight.HighlightRuleActivity;
import io.legado.app.ui.login.SourceLoginActivity;
import io.legado.app.ui.main.MainActivity;
import io.legado.app.ui.widget.image.CoverImageView;
import io.modelcontextprotocol.kotlin.sdk.shared.Protocol;
import io.modelcontextprotocol.kotlin.sdk.shared.WebSocketMcpTransport;
import io.modelcontextprotocol.kotlin.sdk.types.Request;
import io.modelcontextprotocol.kotlin.sdk.types.RequestPolymorphicSerializer;

import java.util.ArrayList;
import java.util.Objects;

import util.CollectionUtils;

import jp.y_2;

import app.chapterlist.SearchJump;

import app.reader.text.TextAnchor;
import search.TextSearcher;

import source.BookSourceHolder;
import source.SourceItem;
import source.SourceListAdapter;

import t1.j0_2;
import t1.t0_2;
import t1.z_2;

import u8.i_2;

import app.binding2.AwaitDeferredCoroutine;
import app.binding2.InfoSheet;
import app.binding2.LoadingDialog;
import app.binding2.ReaderService;
import app.binding2.SheetState;

import app.reader.ChannelItem;
import app.reader.HighlightStyleFragment;
import app.reader.HighlightStyleLabelMapper;
import app.reader.StyleListFragment;
import app.reader.StyleMenuAdapter;

import app.autotask.BookSession;
import app.autotask.ReadViewHelper;

import app.callback2.CallbackDispatcher;

import styles.StyleAction;

import app.highlight.HighlightRuleAdapter;

import app.ui.group.BookGroupDialog;

import common.CancelListener;

import main.MainPagerAdapter;

import cover.CoverDrawer;

import y2.g_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import yt.a1_2;

import zt.o_2;

public final class ActionDispatcher implements Function0 {

    public final int type;
    public final Object target;

    /**
     * Nothing checks that type and target agree here; a mismatch only surfaces in invoke().
     */
    public ActionDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    // The second argument is not stored
    public ActionDispatcher(z_2 target, j0_2 scope) {
        // Fixes the selector at 8, so invoke() calls y(null, null) on the target.
        this.type = 8;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                return served.InJar.lambda("Protocol.g");
            case 1:
                return served.InJar.lambda("Protocol.s");
            case 2:
                return served.InJar.lambda("WebSocketMcpTransport.e");
            case 3:
                // The string is the platform input method service name, looked up through the
                // context of the target's view a. The lookup can yield null.
                return (InputMethodManager) ((h0_2) target).a.getContext().getSystemService("input_method");
            case 4:
                // fullEditor false gives a basic connection on the target's view a, without full
                // editable-text support.
                return new BaseInputConnection(((s3.d_2) target).a, false);
            case 5:
                return served.InJar.lambda("ParserDslKt.a");
            case 6: {
                BookSourceHolder holder = (BookSourceHolder) target;
                SourceItem item = holder.getSelectedItem();
                String name;
                // A missing selected item and a null name both fall back to an empty name, so the
                // adapter never receives null for it.
                if (item == null || (name = item.getName()) == null) {
                    name = "";
                }
                // The holder is passed both as the source of its context and as the adapter's last
                // argument.
                return new SourceListAdapter(Objects.requireNonNull(holder.requireContext()), name, holder);
            }
            case 7:
                return served.InJar.lambda("RequestPolymorphicSerializer.a");
            case 8:
                ((z_2) target).y(null, null);
                return y_2.a;
            case 9: {
                HighlightRuleActivity activity = (HighlightRuleActivity) target;
                // The activity serves both as context and as the adapter's second argument.
                return new HighlightRuleAdapter(activity, activity);
            }
            case 10: {
                u8.t_2 handle = ((i_2) target).a;
                // false only while j() holds and m() does not
                return !(handle.j() && !handle.m());
            }
            case 11:
                ((Runnable) target).run();
                return y_2.a;
            case 12: {
                ut.e_2 serializer = (ut.e_2) target;
                // The serial name is fixed, so every descriptor built here carries
                // kotlinx.serialization.Polymorphic. The result pairs it with the serializer's
                // base class from field a.
                wt.f_2 descriptor = j6.b_2.L("kotlinx.serialization.Polymorphic", wt.c_2.b, new wt.e_2[0],
                        new ph.b_2(serializer, 23));
                kotlin.reflect.KClass baseClass = serializer.a;
                return new wt.b_2(descriptor, baseClass);
            }
            case 13:
                // Reads the classifier of the first type in the list. An empty list throws
                // IndexOutOfBoundsException.
                return ((KType) ((ArrayList) target).get(0)).getClassifier();
            case 14:
                ((SourceLoginActivity) target).finish();
                return y_2.a;
            case 15: {
                SheetState state = (SheetState) target;
                // Acts only if the state being dismissed is still the current one, so dismissing
                // an older state leaves a newer sheet untouched.
                if (AwaitDeferredCoroutine.currentState == state) {
                    // Detach the view and point its context back at the application context
                    View view = AwaitDeferredCoroutine.floatingView;
                    ViewParent parent = view != null ? view.getParent() : null;
                    ViewGroup group = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                    if (group != null) {
                        // The view must leave its old parent before it can be added to another
                        // one; Android rejects a child that still has a parent.
                        group.removeView(view);
                    }
                    // currentState is cleared whenever the states match, even when no floating
                    // view exists.
                    AwaitDeferredCoroutine.currentState = null;
                    // Prefers the stored application context and falls back to the application
                    // context of the view's own context. With neither available, the wrapper is
                    // left unchanged.
                    Context baseContext = AwaitDeferredCoroutine.appContext;
                    if (baseContext == null) {
                        Context viewContext = view != null ? view.getContext() : null;
                        baseContext = viewContext != null ? viewContext.getApplicationContext() : null;
                    }
                    if (view != null && baseContext != null) {
                        Context context = view.getContext();
                        if (context instanceof MutableContextWrapper) {
                            ((MutableContextWrapper) context).setBaseContext(baseContext);
                        }
                    }
                }
                return y_2.a;
            }
            case 16: {
                ReaderService service = (ReaderService) target;
                if (!ws.l_2.m0(service.text)) {
                    service.updateText(service.text, true);
                }
                return y_2.a;
            }
            case 17: {
                InfoSheet sheet = (InfoSheet) target;
                TextView titleText = sheet.getBinding().titleText;
                StateHolder uiState = sheet.uiState;
                // Each label reads uiState.getValue() on its own, so both show whatever state is
                // current at the moment of each read.
                titleText.setText(((InfoSheet.UiState) uiState.getValue()).title);
                sheet.getBinding().summaryText.setText(((InfoSheet.UiState) uiState.getValue()).summary);
                return y_2.a;
            }
            case 18:
                return ((ProducerHolder) target).open(":memory:");
            case 19:
                return new MainPagerAdapter((MainActivity) target);
            case 20: {
                wt.f_2 descriptor = (wt.f_2) target;
                return a1_2.f(descriptor, descriptor.k);
            }
            case 21: {
                t0_2 state = ((x3.b_2) target).b;
                // 9205357640488583168L packs two NaN floats
                if (((p2.e_2) state.getValue()).a != 9205357640488583168L && !p2.e_2.c(((p2.e_2) state.getValue()).a)) {
                    long value = ((p2.e_2) state.getValue()).a;
                    throw null;
                }
                return null;
            }
            case 22: {
                StyleListFragment fragment = (StyleListFragment) target;
                return new StyleMenuAdapter(fragment, Objects.requireNonNull(fragment.requireContext()));
            }
            case 23: {
                // Nine channels in display order. Only the background colour row passes true for
                // its third argument. Text colour, underline, strike, box and emphasis use ids
                // 8102 to 8106 and background uses 8101, while bold, italic and shadow use -1.
                ChannelItem[] items = new ChannelItem[9];
                HighlightStyleFragment fragment = (HighlightStyleFragment) target;
                // Only the background and underline rows get a HighlightStyleLabelMapper and a
                // fragment-bound StyleAction; every other row passes null for both.
                items[0] = new ChannelItem(R.string.highlight_bg_color, 8101, true, new StyleAction(21), new StyleAction(8),
                        new t1.e_2(23), new HighlightStyleLabelMapper(fragment, 1), new StyleAction(fragment, 16));
                items[1] = new ChannelItem(R.string.highlight_text_color, 8102, false, new StyleAction(17), new StyleAction(18),
                        new t1.e_2(25), null, null);
                items[2] = new ChannelItem(R.string.highlight_bold, -1, false, new StyleAction(19), new StyleAction(20),
                        new t1.e_2(26), null, null);
                items[3] = new ChannelItem(R.string.highlight_italic, -1, false, new StyleAction(2), new StyleAction(3),
                        new t1.e_2(18), null, null);
                items[4] = new ChannelItem(R.string.highlight_underline, 8103, false, new StyleAction(4), new StyleAction(5),
                        new t1.e_2(19), new HighlightStyleLabelMapper(fragment, 0), new StyleAction(fragment, 6));
                items[5] = new ChannelItem(R.string.highlight_strike, 8104, false, new StyleAction(7), new StyleAction(9),
                        new t1.e_2(20), null, null);
                items[6] = new ChannelItem(R.string.highlight_box, 8105, false, new StyleAction(10), new StyleAction(11),
                        new t1.e_2(21), null, null);
                items[7] = new ChannelItem(R.string.highlight_emphasis, 8106, false, new StyleAction(12), new StyleAction(13),
                        new t1.e_2(22), null, null);
                items[8] = new ChannelItem(R.string.highlight_shadow, -1, false, new StyleAction(14), new StyleAction(15),
                        new t1.e_2(24), null, null);
                return CollectionUtils.listOf(items);
            }
            case 24: {
                SearchJump jump = (SearchJump) target;
                String query = jump.query;
                if (query != null) {
                    BookSession session = BookSession.INSTANCE;
                    int position = jump.position;
                    // Acts only on a non-empty query whose recorded position still equals the
                    // session's chapterPos, so a jump queued before the reader moved is dropped.
                    if (query.length() != 0 && BookSession.chapterPos == position) {
                        TextChapter chapter = BookSession.curTextChapter;
                        if (chapter != null) {
                            String content = BookSession.getContent(chapter);
                            int newPosition;
                            TextAnchor anchor;
                            // With no match, newPosition stays at position and nothing below runs.
                            // Example: stored position 120 with a hit found at 135 sets chapterPos
                            // to 135, refreshes the view, reloads content and saves progress.
                            if (query.length() != 0 && (anchor = TextSearcher.find(position, position, content, query)) != null) {
                                newPosition = anchor.start;
                            } else {
                                newPosition = position;
                            }
                            if (newPosition != position) {
                                BookSession.chapterPos = newPosition;
                                ReadBookActivity activity = BookSession.activity;
                                if (activity != null) {
                                    // The view refresh needs an attached activity, but the content
                                    // reload and progress save below run either way.
                                    ReadViewHelper.upContent(activity, 0, false, null, 7);
                                }
                                BookSession.loadContent(session, false, 3);
                                session.saveProgress(true);
                            }
                        }
                    }
                }
                return y_2.a;
            }
            case 25: {
                BookGroupDialog dialogFragment = (BookGroupDialog) target;
                Dialog dialog = new LoadingDialog(Objects.requireNonNull(dialogFragment.requireContext()));
                // Cancelling the loading dialog is routed back to the group dialog fragment
                // through CancelListener with selector 2.
                dialog.setOnCancelListener(new CancelListener(dialogFragment, 2));
                return dialog;
            }
            case 26:
                return new CoverDrawer((CoverImageView) target);
            case 27:
                return ((y2.d_2) target).d;
            case 28:
                return ((g_2) target).s0();
            default:
                ((Function0) target).invoke();
                return y_2.a;
        }
    }
}
