/*
 * Pairs a target object with an int so that one Runnable class can carry many unrelated int-based
 * actions. These include moving a side sheet, selecting a chapter, setting a reading-menu
 * indicator's color and storing a book sort. run casts the target to the type that kind expects,
 * so a target of the wrong type fails with ClassCastException only when the task runs.
 */
package app.sidesheet;

import android.os.BaseBundle;
import android.os.Looper;
import android.view.View;

import androidx.media3.exoplayer.a_2;
import androidx.recyclerview.widget.LinearLayoutManager;

import analytics.PlaybackAnalytics;

import bookshelf.ComposeViewNode;

import callbacks.IntReceiver;

import chapterlist.ChapterList;

import com.google.android.material.sidesheet.SideSheetBehavior;

import common.Checks;
import common.Defaults;
import common.HandlerHolder;

import coroutines.AwaitDeferredCoroutine;

import dispatch.DispatchTask;

import events.ListenEvent;

import playback.DispatchRunnable;

import handlers.IntTarget;

import io.legado.app.ui.book.read.ReadMenu;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;

import listeners.Listener;
import listeners.SheetState;

import app.dispatch3.RendererInfo;
import playback.SessionHolder;

import kotlin.reflect.KProperty;

import subscriptions.Subscription;

import values.IntPair;

// Runs one of several int-argument actions on its target, chosen by kind.
public final class SheetTask implements Runnable {
    public final int data;
    /**
     * Picks the branch in run. Any value outside 0 to 8 reaches the default branch, which treats
     * the target as an IntReceiver.
     */
    public final int kind;
    public final Object target;

    /**
     * This constructor always sets kind 2, and the boolean is never stored.
     */
    public SheetTask(a_2 exoPlayerImpl, int data, boolean flag) {
        this.kind = 2;
        this.target = exoPlayerImpl;
        this.data = data;
    }

    public SheetTask(Object target, int data, int kind) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
                // If this lookup yields null, the task ends without doing anything.
                View view = (View) sideSheetBehavior.p.get();
                if (view != null) {
                    sideSheetBehavior.z(view, this.data, false);
                    return;
                }
                return;
            case 1:
                ChapterList chapterList = (ChapterList) this.target;
                // A negative position skips both scrolling and selection.
                int position = chapterList.adapter.positionOf(this.data);
                if (position >= 0) {
                    LinearLayoutManager linearLayoutManager = chapterList.layoutManager;
                    // With no layout manager the scroll is skipped, but the chapter is still
                    // selected.
                    if (linearLayoutManager != null) {
                        linearLayoutManager.r1(position, 0);
                    }
                    chapterList.getController().select(position);
                    return;
                }
                return;
            case 2:
                a_2 exoPlayerImpl = (a_2) this.target;
                // Here data is used as an index into the renderer array, so an out-of-range value
                // throws before the analytics event is sent.
                int rendererType = ((RendererInfo) exoPlayerImpl.a[this.data].e).type;
                PlaybackAnalytics analyticsCollector = exoPlayerImpl.v;
                analyticsCollector.notifyEvent(analyticsCollector.currentEventTime(), 1033, new ListenEvent());
                return;
            case 3:
                ((IntTarget) this.target).handle(this.data);
                return;
            case 4:
                DispatchRunnable dispatchRunnable = (DispatchRunnable) this.target;
                int value = this.data;
                SessionHolder sessionHolder = (SessionHolder) dispatchRunnable.value;
                String defaultValue = Defaults.value;
                AwaitDeferredCoroutine coroutine = sessionHolder.player.coroutine;
                IntPair intPair = new IntPair(value, 3);
                // Must run on the coroutine's own looper thread.
                Checks.checkState(Looper.myLooper() == ((HandlerHolder) coroutine.handlerHolder).handler.getLooper());
                // The order is: raise the pending count, post a DispatchTask built from (value,
                // 3), then store value with set.
                coroutine.pendingCount++;
                coroutine.post(new DispatchTask(24, coroutine, intPair));
                Integer previous = (Integer) coroutine.value;
                coroutine.set(value);
                return;
            case 5:
                ((SheetState) this.target).update(this.data);
                return;
            case 6:
                Iterator it = ((LinkedHashSet) this.target).iterator();
                while (it.hasNext()) {
                    Subscription subscription = (Subscription) it.next();
                    int code = this.data;
                    // Only code 5 has an effect. For any other data the loop visits each
                    // subscription and does nothing.
                    if (code == 5) {
                        // The callbacks list is taken into a local variable before
                        // Subscription.clear(), and each listener is invoked while the lock is
                        // still held.
                        synchronized (subscription.lock) {
                            if (subscription.isActive() && subscription.callbacks != null) {
                                ArrayList arrayList = subscription.callbacks;
                                Subscription.clear();
                                Iterator it2 = arrayList.iterator();
                                while (it2.hasNext()) {
                                    ((Listener) it2.next()).invoke();
                                }
                            }
                        }
                    }
                }
                return;
            case 7:
                ((ReadMenu) this.target).binding.indicator.setColorFilter(this.data);
                return;
            case 8:
                ComposeViewNode composeViewNode = (ComposeViewNode) this.target;
                int sort = this.data;
                KProperty[] propertyArrays = ComposeViewNode.$$delegatedProperties;
                // The sort is written to the "bookSort" argument only when arguments exist, but
                // the field update and onSortChanged happen either way.
                BaseBundle arguments = composeViewNode.getArguments();
                if (arguments != null) {
                    arguments.putInt("bookSort", sort);
                }
                composeViewNode.bookSort = sort;
                composeViewNode.onSortChanged();
                return;
            default:
                ((IntReceiver) this.target).receive(this.data);
                return;
        }
    }
}
