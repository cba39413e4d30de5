/*
 * Packs one deferred action into a Runnable: a type code and two untyped payloads are fixed at
 * construction, and run switches on the code, casts first and second to what that branch needs and
 * performs it. Branches include centring an explore tab, rendering markdown into a dialog,
 * checking a signer URL, appending search hits, selecting a chapter by title, mapping the active
 * network to a numeric type and setting up surfaces. The object keeps no state beyond its three
 * final fields, so each call of run repeats the same branch with the same payloads.
 */
package app.explore;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.util.LongSparseArray;
import android.util.Size;
import android.view.Surface;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.moread.reader.R;

import app.about.MarkdownDialog;
import app.adapter.ItemAdapter;
import app.chapterlist.ChapterListAdapter;
import app.chapterlist.ChapterListFragment;
import app.chapterlist.ChapterListItem;
import app.core.OpenUrlListener;
import app.dialog.AlertBuilder;
import app.log.ErrorLogger;
import app.nostr.signer.NostrSignerDialog;
import app.parse.LogRecordHandler;
import events.BookChangeEvent;
import app.search.SearchContentAdapter;
import app.ui.binding.ExploreViewHolder;

import io.legado.app.feed.FeedActivity;
import io.legado.app.ui.book.searchContent.SearchContentActivity;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.LogRecord;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatchRunnable implements Runnable {

    /**
     * Picks the branch in run; codes 0 to 28 have their own cases and any other value falls to the
     * default branch.
     */
    public final int type;
    public final Object first;
    public final Object second;

    /**
     * Fixes type 0; the view holder and text view become the two payloads that branch reads.
     */
    public DispatchRunnable(ExploreContainerDelegate delegate, ExploreViewHolder viewHolder, TextView textView) {
        this.type = 0;
        this.first = viewHolder;
        this.second = textView;
    }

    @Override
    public final void run() {
        int type = this.type;
        // Starts at 0 and keeps that value in the connectivity branch whenever nothing below
        // assigns it.
        int networkType = 0;
        switch (type) {
            case 0: {
                ExploreViewHolder viewHolder = (ExploreViewHolder) this.first;
                TextView textView = (TextView) this.second;
                ExploreContainerDelegate.scrollToCenter(viewHolder.scrollView, textView);
                return;
            }
            case 1: {
                wa.o_2 value = (wa.o_2) this.first;
                ((f0.t0_2) this.second).e(value);
                return;
            }
            case 2: {
                d0.e1_2 primary = (d0.e1_2) this.first;
                d0.e1_2 secondary = (d0.e1_2) this.second;
                primary.k();
                // A null second payload is allowed; only the first then has k() called.
                if (secondary == null) return;
                secondary.k();
                return;
            }
            case 3: {
                d0.w0_2 value = (d0.w0_2) this.first;
                ((f0.t0_2) this.second).e(value);
                return;
            }
            case 4: {
                ((d0.a1_2) this.first).e((d0.l1_2) this.second);
                return;
            }
            case 5: {
                MarkdownDialog dialog = (MarkdownDialog) this.first;
                String markdown = (String) this.second;
                Context context = dialog.requireContext();
                // requireContext throws if the dialog is no longer attached to a context, so this
                // branch must run while it is; a new builder and renderer are made on every run.
                fj.s0_2 builder = new fj.s0_2(context);
                builder.H(new vo.b_2());
                Context context2 = dialog.requireContext();
                ba.s_2 requestManager = com.bumptech.glide.a_2.b(context2).c(context2);
                builder.H(new vo.b_2(new d0.h0_2(requestManager, 29)));
                builder.H(new zo.c_2());
                // Multiplying by density turns the two spacing values into pixels, and adding 0.5
                // before the int cast rounds to nearest: density 2.625 gives 4 × 2.625 + 0.5 =
                // 11.0, so 11, and 1 × 2.625 + 0.5 = 3.125, so 3.
                float density = dialog.requireContext().getResources().getDisplayMetrics().density;
                sy.f_2 spacing = new sy.f_2(2);
                spacing.b = (int) (density * 4.0f + 0.5f);
                spacing.d = (int) (density * 1.0f + 0.5f);
                builder.H(new vo.b_2(new sy.f_2(spacing)));
                uo.c_2 renderer = builder.k();
                renderer.a(dialog.getBinding().textView, renderer.b(markdown));
                return;
            }
            case 6: {
                fj.s0_2 holder = (fj.s0_2) this.first;
                i6.v0_2 value = (i6.v0_2) this.second;
                ((e7.d_2) holder.c).g.a(value);
                return;
            }
            case 7: {
                fj.g1_2 holder = (fj.g1_2) this.first;
                i6.v0_2 value = (i6.v0_2) this.second;
                s6.u_2 player = (s6.u_2) holder.c;
                player.a.m.e(25, new s6.s_2(value));
                return;
            }
            case 8: {
                fj.g1_2 holder = (fj.g1_2) this.first;
                s6.f_2 counters = (s6.f_2) this.second;
                // acquires the counters' monitor before they are reported
                synchronized (counters) {
                }
                s6.u_2 player = (s6.u_2) holder.c;
                t6.c_2 collector = player.a.s;
                t6.a_2 eventTime = collector.D((z6.z_2) collector.d.e);
                collector.G(eventTime, 1020, new s6.z_2(5, eventTime, counters));
                return;
            }
            case 9: {
                f.m activity = (androidx.fragment.app.t_2) this.first;
                f.w_2 dispatcher = (f.w_2) this.second;
                activity.getLifecycle().a(new d5.r_2(1, dispatcher, activity));
                return;
            }
            case 10: {
                fj.s0_2 holder = (fj.s0_2) this.first;
                f0.w0_2 request = (f0.w0_2) this.second;
                ((z5.f0_2) holder.b).l(request);
                return;
            }
            case 11: {
                f0.w0_2 request = (f0.w0_2) this.first;
                f0.x0_2 result = (f0.x0_2) this.second;
                // Returns without touching result when request.a.get() is false; otherwise
                // result.getClass() throws on a null result before its field a is forwarded to
                // request.b.h.
                if (!request.a.get()) return;
                result.getClass();
                request.b.h(result.a);
                return;
            }
            case 12: {
                f3.j2_2 callback = (f3.j2_2) this.first;
                z5.o_2 target = (z5.o_2) this.second;
                // When callback.c is already true nothing is stored or registered; otherwise the
                // target is saved into callback.d before callback is handed to target.a.
                if (callback.c) return;
                callback.d = target;
                target.a(callback);
                return;
            }
            case 13: {
                NostrSignerDialog signer = (NostrSignerDialog) this.first;
                String url = (String) this.second;
                androidx.fragment.app.Fragment fragment = signer.getFragment();
                // requireActivity throws for a fragment that is not added, so a detached fragment
                // ends the branch with no dialog and no log entry.
                if (!fragment.isAdded()) return;
                Uri uri = Uri.parse(url);
                // The dialog is built only when the scheme test against http and https passes and
                // the host is non-null and passes the second test; every other URL, including one
                // with no host, falls through to the error log below.
                if (kp.s_2.d0((Iterable) kp.r_2.G0(new String[]{"http", "https"}), uri.getScheme())) {
                    String host = uri.getHost();
                    if (host != null && !ws.l_2.m0(host)) {
                        String connectingText = fragment.getString(R.string.nostr_signer_connecting);
                        androidx.fragment.app.t_2 activity = fragment.requireActivity();
                        activity.getClass();
                        AlertBuilder alert = new AlertBuilder(activity);
                        if (connectingText != null) {
                            ((l.f_2) alert.builder.c).d = connectingText;
                        }
                        alert.setMessage(url);
                        // The listener receives the alert, the signer and the parsed uri, so the
                        // URI it opens is the one already checked above.
                        alert.setPositiveButton(R.string.open_in_browser, new OpenUrlListener(alert, signer, uri));
                        alert.show();
                        return;
                    }
                }
                ErrorLogger.put(ErrorLogger.INSTANCE, "Nostr signer returned an invalid authorization URL", null, false, "Nostr", null, false, 54);
                return;
            }
            case 14: {
                LogRecordHandler.handle((LogRecordHandler) this.first, (LogRecord) this.second);
                return;
            }
            case 15: {
                ((z5.f0_2) this.first).n(this.second);
                return;
            }

            case 16: {
                SearchContentActivity searchContentActivity = (SearchContentActivity) this.first;
                List data = (List) this.second;
                // The label shows the view model's running count as read at this moment, not the
                // size of this batch.
                searchContentActivity.getBinding().tvSearchResult.setText(searchContentActivity.getString(R.string.search_content_size) + ": " + searchContentActivity.getViewModel().searchResultCounts);
                SearchContentAdapter adapter = searchContentActivity.getAdapter();

                // Locking the adapter makes the size read, addAll and notification below one step
                // against other code that synchronizes on the same adapter.
                synchronized (adapter) {
                    data.getClass();

                    try {
                        int size = adapter.items.size();
                        // addAll returns false for an empty list, so an empty batch changes
                        // nothing and sends no notification.
                        if (adapter.items.addAll(data)) {
                            // An adapter with no items and no headers gets a full refresh;
                            // otherwise the new rows are inserted after headers and existing
                            // items, e.g. 1 header, 3 items and 5 results give
                            // notifyItemRangeInserted(4, 5).
                            if (size == 0 && adapter.getHeaderCount() == 0) {
                                adapter.notifyDataSetChanged();
                            } else {
                                adapter.notifyItemRangeInserted(size + adapter.getHeaderCount(), data.size());
                            }
                        }
                    } catch (Throwable e) {
                        // failures while appending results are ignored
                    }
                }
                return;
            }
            case 17: {
                SearchContentActivity searchContentActivity = (SearchContentActivity) this.first;
                BookChangeEvent event = (BookChangeEvent) this.second;
                searchContentActivity.getAdapter().handleEvent(event);
                return;
            }
            case 18: {
                ((CancellableContinuation) this.first).resumeUndispatched((CoroutineDispatcher) this.second, kotlin.Unit.INSTANCE);
                return;
            }
            case 19: {
                Context context = (Context) this.first;
                l6.f_2 condition = (l6.f_2) this.second;
                // The static field is written before condition.c() is called, so it is already set
                // when that call runs.
                j6.b_2.a = (AudioManager) context.getSystemService("audio");
                condition.c();
                return;
            }
            case 20: {
                FeedActivity.removeLayoutFromHost((FrameLayout) this.first, (FrameLayout) this.second);
                return;
            }
            case 21: {
                ChapterListFragment fragment = (ChapterListFragment) this.first;
                String title = (String) this.second;
                ItemAdapter items = fragment.getAdapter();
                items.getClass();
                title.getClass();
                // Linear scan for the first chapter whose title equals title, which getClass has
                // proved non-null; e.g. titles A, B, C with title B give 1, and title D leaves -1.
                Iterator iterator = items.getItems().iterator();
                int position = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        position = -1;
                        break;
                    }
                    if (kotlin.jvm.internal.Intrinsics.areEqual(((ChapterListItem) iterator.next()).getTitle(), title)) {
                        break;
                    }
                    position++;
                }
                LinearLayoutManager linearLayoutManager = fragment.layoutManager;
                // Found: the index goes to the layout manager's r1 with offset 0 when a layout
                // manager exists, and becomes the selected position. Not found: the selection
                // falls back to the layout manager's a1() value, or 0 when there is no layout
                // manager.
                if (position >= 0) {
                    if (linearLayoutManager != null) {
                        linearLayoutManager.r1(position, 0);
                    }
                    fragment.getAdapter().setSelectedPosition(position);
                } else {
                    ChapterListAdapter chapterAdapter = fragment.getAdapter();
                    int firstVisible = linearLayoutManager == null ? 0 : linearLayoutManager.a1();
                    chapterAdapter.setSelectedPosition(firstVisible);
                }
                return;
            }
            case 22: {
                l.p_2 executor = (l.p_2) this.first;
                Runnable runnable = (Runnable) this.second;
                // The finally block runs executor.a() even if the runnable throws, and the
                // exception still propagates to whoever called run.
                try {
                    runnable.run();
                } finally {
                    executor.a();
                }
                return;
            }
            case 23: {
                de.e_2.a((l2.c_2) this.first, (LongSparseArray) this.second);
                return;
            }
            case 24: {
                bv.m state = (bv.m) this.first;
                // The function's result is stored in state.f before the liveness check, so the
                // state changes even when no task is passed on.
                Object updated = state.f = ((gz.h_2) this.second).apply_2(state.f);
                l6.c_2 task = new l6.c_2(state, updated, 1);
                l6.v_2 handler = (l6.v_2) state.c;
                // The task reaches the handler only while the thread of the handler's looper is
                // still alive.
                if (!handler.a.getLooper().getThread().isAlive()) return;
                handler.c(task);
                return;
            }
            case 25: {
                l6.q_2 observer = (l6.q_2) this.first;
                Context context = (Context) this.second;
                IntentFilter intentFilter = new IntentFilter();
                // Each run registers a new receiver holding the observer for connectivity-change
                // broadcasts on the given context.
                intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                context.registerReceiver(new al.i_2(observer, 4), intentFilter);
                return;
            }
            case 26: {
                al.i_2 receiver = (al.i_2) this.first;
                Context context = (Context) this.second;
                l6.q_2 observer = (l6.q_2) receiver.b;
                // Results from this block: 0 with no manager, after a SecurityException, or for
                // subtype 20 below API 29; 1 when there is no active network or it is not
                // connected; type 1 gives 2, type 6 gives 5, type 9 gives 7, and any type other
                // than 0, 4 and 5 gives 8; types 0, 4 and 5 go on to the subtype table.
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                // maps the active connection to a network type constant
                resolve: {
                    if (connectivityManager != null) {
                        NetworkInfo networkInfo;
                        try {
                            networkInfo = connectivityManager.getActiveNetworkInfo();
                        } catch (SecurityException e) {
                            break resolve;
                        }
                        if (networkInfo != null && networkInfo.isConnected()) {
                            int connectionType = networkInfo.getType();
                            if (connectionType != 0) {
                                if (connectionType == 1) {
                                    networkType = 2;
                                    break resolve;
                                }
                                if (connectionType != 4 && connectionType != 5) {
                                    if (connectionType != 6) {
                                        if (connectionType != 9) {
                                            networkType = 8;
                                            break resolve;
                                        }
                                        networkType = 7;
                                        break resolve;
                                    }
                                    networkType = 5;
                                    break resolve;
                                }
                            }
                            // Subtypes 1 and 2 give 3; 3 to 12, 14, 15 and 17 give 4; 13 gives 5;
                            // 18 gives 2; 20 gives 9 only on API 29 or later; any other subtype
                            // gives 6. For example, type 0 with subtype 13 yields 5.
                            switch (networkInfo.getSubtype()) {
                                case 1:
                                case 2:
                                    networkType = 3;
                                    break;
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                case 8:
                                case 9:
                                case 10:
                                case 11:
                                case 12:
                                case 14:
                                case 15:
                                case 17:
                                    networkType = 4;
                                    break;
                                case 13:
                                    networkType = 5;
                                    break;
                                case 18:
                                    networkType = 2;
                                    break;
                                case 20:
                                    if (Build.VERSION.SDK_INT >= 29) {
                                        networkType = 9;
                                    }
                                    break;
                                default:
                                    networkType = 6;
                                    break;
                            }
                        } else {
                            networkType = 1;
                        }
                    }
                }
                // On API 31 or later a result of 5 goes to l6.o_2.a with the context and observer
                // instead of straight to observer.g; every other result is passed to observer.g
                // directly.
                if (Build.VERSION.SDK_INT >= 31 && networkType == 5) {
                    l6.o_2.a(context, observer);
                } else {
                    observer.g(networkType);
                }
                return;
            }
            case 27: {
                n0.c_2 processor = (n0.c_2) this.first;
                n0.k_2 output = (n0.k_2) this.second;

                // The surface obtained for output is given to processor.a and stored in the map
                // processor.h under that output as its key.
                Surface surface = output.f(processor.c, new j0.d_2(1, processor, output));
                processor.a.g(surface);
                processor.h.put(output, surface);
                return;
            }
            case 28: {
                n0.c_2 processor = (n0.c_2) this.first;
                d0.l1_2 request = (d0.l1_2) this.second;
                // processor.i grows by one for each request this branch handles.
                processor.i += 1;
                n0.d_2 renderer = processor.a;
                p0.i_2.d(renderer.a, true);
                p0.i_2.c(renderer.c);
                int textureName = renderer.m;
                // The texture is made on the renderer's texture name m and takes its default
                // buffer size from request.b before a Surface is built on it and handed to
                // request.a, together with executor processor.c and a callback that holds both
                // texture and surface.
                SurfaceTexture surfaceTexture = new SurfaceTexture(textureName);
                Size size = request.b;
                surfaceTexture.setDefaultBufferSize(size.getWidth(), size.getHeight());
                Surface surface = new Surface(surfaceTexture);
                h0.c_2 executor = processor.c;
                request.b(executor, new c0.d_2(8, processor, request));
                request.a(surface, executor, new n0.b_2(processor, request, surfaceTexture, surface));
                // Frame-available callbacks go to processor and run on the handler processor.d.
                surfaceTexture.setOnFrameAvailableListener(processor, processor.d);
                return;
            }
            // Reached for any type not listed above, so first must then be an n0.k_2 and second an
            // AtomicReference holding a c5.a_2, or the casts throw.
            default: {
                n0.k_2 output = (n0.k_2) this.first;
                AtomicReference reference = (AtomicReference) this.second;
                ((c5.a_2) reference.get()).accept(new d0.i_2(output));
                return;
            }
        }
    }

    /**
     * Callers choose type and must pass payloads whose runtime classes match that branch's casts;
     * otherwise run throws ClassCastException.
     */
    public DispatchRunnable(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

}
