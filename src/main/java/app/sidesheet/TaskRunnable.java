/*
 * Runs one of several short deferred actions, chosen by `kind`, against a single `target` object,
 * so that one class can be handed to handlers, views or frame callbacks for many unrelated jobs.
 * Each branch casts `target` to the one type it expects, so whoever builds the runnable must pair
 * each kind with a target of that type. Kinds 0 to 28 have their own branches, and every other
 * value runs the audio-session branch at the end. Most branches make a single call, but a few are
 * larger: the content-capture diff, the bandwidth-estimator reset, the sequenced queue step, the
 * spring-animation frame, the activity restart and the emoji font load.
 */
package app.sidesheet;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Trace;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Choreographer;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.material.ripple.RippleHostView;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.core.BitmapSource;
import app.core.DebugSession;
import app.core.DrawableSource;

import audio.AudioManagers;

import audiosessions.AudioSessionState;

import bandwidth.BandwidthEstimator;
import bandwidth.MeterHandle;
import bandwidth.SampleWindow;

import collections.IntHashSet;
import collections.TimestampMap;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputLayout;

import contentcapture.CaptureEvent;
import contentcapture.CaptureEventType;
import contentcapture.ContentCaptureTracker;

import controls.ControlHolder;

import dragging.DragHelper;

import emojisupport.MetadataCallback;

import endicons.DropdownIconDelegate;
import endicons.ToggleIconDelegate;

import eventbus.EventBus;

import feeds.FeedEntry;

import fontfetch.FetchedFont;

import fontload.FontMetadataLoader;

import frames.FrameCallbackAdapter;

import io.legado.app.feed.FeedActivity;
import io.legado.app.help.config.ThemeConfig;
import io.legado.app.ui.book.source.edit.BookSourceEditActivity;
import io.legado.app.ui.widget.FieldNavBar;
import io.legado.app.ui.widget.TitleBar;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

import jobs.JobRunner;

import listeners.ListenerNotification;

import maps.EntryMap;

import mediautil.HandlerWrapper;
import mediautil.MediaUtil;
import mediautil.NetworkListenerEntry;
import mediautil.SessionUpdate;

import metadata.FrameScheduler;
import metadata.MetadataReader;

import motion.MotionState;

import org.chromium.base.TraceEvent;

import playback.NoisyAudioReceiver;
import playback.PlayerCore;

import posting.PostedTask;

import receivers.ReceiverBinding;

import recreation.ActivityRestarter;
import recreation.RestartCallbacks;

import renderers.RenderController;

import resources.ResourceController;
import resources.ResourceEntry;
import resources.ResourceHandle;

import screens.ResetAction;
import screens.ThemeFragment;

import sheets.SettleTracker;

import kotlin.Unit;

import springs.AnimationScheduler;
import springs.SpringMotion;
import springs.SpringParams;

import textutil.TextUtil;

import threading.SequencedRunner;

import tracing.TraceState;

import transitions.SeekController;
import transitions.SeekEndListener;
import transitions.TransitionEvents;
import transitions.TransitionGroup;
import transitions.TransitionNode;

import typefaceimpl.TypefaceBuilder;

import typefaces.TypefaceFactory;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in `run`; it is fixed at construction, so a given instance always
     * performs the same action.
     */
    public final int kind;
    /**
     * The object the selected branch acts on; each branch casts it, so a mismatched type fails
     * with a ClassCastException when the runnable runs.
     */
    public final Object target;

    /**
     * The arguments arrive target first and kind second, the reverse of the field order.
     */
    public TaskRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        // A kind with no matching case, including a negative one, falls through to the default
        // audio-session branch.
        switch (this.kind) {
            case 0:
                SettleTracker settleTracker = (SettleTracker) this.target;
                // The flag is cleared before any other step, so the tracker can post a new settle
                // step while this one is still running.
                settleTracker.posted = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) settleTracker.behavior;
                DragHelper dragHelper = sideSheetBehavior.i;
                // While the drag helper is still settling, `settleTo` is called again with the
                // same target state, which keeps the settle going frame by frame; once the helper
                // has stopped, the second path is taken.
                if (dragHelper != null && dragHelper.isSettling()) {
                    settleTracker.settleTo(settleTracker.targetState);
                    return;
                } else {
                    // Once settling has stopped, the target state is handed to `x` only when `h`
                    // equals 2; otherwise nothing happens.
                    if (sideSheetBehavior.h == 2) {
                        sideSheetBehavior.x(settleTracker.targetState);
                        return;
                    }
                    return;
                }
            case 1:
                BookSourceEditActivity bookSourceEditActivity = (BookSourceEditActivity) this.target;
                int editStateFlags = BookSourceEditActivity.stateFlags;
                bookSourceEditActivity.refreshFields();
                return;
            case 2:
                MaterialButton materialButton = (MaterialButton) this.target;
                int[] buttonStates = MaterialButton.B0;
                materialButton.d();
                return;
            case 3:
                Slider slider = (Slider) this.target;
                // Passing -1 sets an index that matches no thumb, and the invalidate that follows
                // makes the slider redraw without one.
                slider.setActiveThumbIndex(-1);
                slider.invalidate();
                return;
            case 4:
                Object feedEntry = this.target;
                FeedActivity.openEntry((FeedEntry) feedEntry);
                return;
            // Delegates to the holder's controller, which does the whole refresh.
            case 5:
                ((ControlHolder) this.target).controller.refresh();
                return;
            case 6:
                ContentCaptureTracker captureTracker = (ContentCaptureTracker) this.target;
                // The diff runs only while capture is enabled; otherwise the pending state is left
                // untouched for a later run.
                if (captureTracker.isEnabled()) {
                    Trace.beginSection("ContentCapture:changeChecker");
                    try {
                        AndroidComposeView composeView = captureTracker.view;
                        composeView.p(true);
                        IntHashSet previousIds = captureTracker.previousIds;
                        int[] elements = previousIds.elements;
                        long[] metadata = previousIds.metadata;
                        // When `metadata` has fewer than two words, `lastGroup` is negative and
                        // the scan over previous ids is skipped.
                        int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long slots = metadata[group];
                                // Skip groups whose slots are all empty or deleted.
                                if ((((~slots) << 7) & slots & (-9187201950435737472L)) != -9187201950435737472L) {
                                    // This evaluates to 8 for every group except the last, where
                                    // it is 7. For example, with lastGroup 3, group 1 gives ~(-2)
                                    // = 1, which shifts to 0, so 8 slots are read; group 3 gives
                                    // ~0 = -1, which shifts to 1, so 7 slots are read.
                                    int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                                    // Each slot is one byte of `slots`, read from the low end and
                                    // shifted away after each check, and slot s of group g maps to
                                    // `elements[g * 8 + s]`.
                                    for (int slot = 0; slot < slotCount; slot++) {
                                        // Only occupied slots hold an id.
                                        if ((slots & 255) < 128) {
                                            int id = elements[(group << 3) + slot];
                                            // An id that was present before but is absent from the
                                            // current nodes counts as having disappeared.
                                            if (!captureTracker.currentNodes().contains(id)) {
                                                // The disappear event is stamped with the tracker's
                                                // current event time, not with the time of this
                                                // scan.
                                                captureTracker.pendingEvents.add(new CaptureEvent(id, captureTracker.eventTime, CaptureEventType.VIEW_DISAPPEAR, null));
                                                // The offer only signals the channel that events are
                                                // queued; if the offer throws, the failure is
                                                // ignored and the queued event stays in
                                                // `pendingEvents`.
                                                try { captureTracker.eventChannel.offer(Unit.INSTANCE); } catch (Throwable closedCause) { }
                                            }
                                        }
                                        slots >>= 8;
                                    }
                                    // A slot count other than 8 happens only on the last group, so
                                    // the loop can end early here.
                                    if (slotCount != 8) {
                                        break;
                                    }
                                }
                                if (group == lastGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                        // Appear events are sent after the disappear scan, and they compare the
                        // current semantics tree against the stored node snapshots.
                        Trace.beginSection("ContentCapture:sendAppearEvents");
                        try {
                            captureTracker.sendAppearEvents(composeView.getSemanticsOwner().a(), captureTracker.nodeSnapshots);
                        } finally {
                            Trace.endSection();
                        }
                        // Change notification uses the current node set before the snapshots are
                        // refreshed, so it still compares against the old state.
                        captureTracker.notifyChanges(captureTracker.currentNodes());
                        captureTracker.updateSnapshots();
                        // This flag is cleared only at the end of a successful pass; if an earlier
                        // step throws, it stays set, while the enclosing trace section is still
                        // ended by the finally.
                        captureTracker.changesPending = false;
                    } finally {
                        Trace.endSection();
                    }
                }
                return;
            case 7:
                NetworkListenerEntry listenerEntry = (NetworkListenerEntry) this.target;
                // The listener is held through a reference whose `get` may return null; in that
                // case the network change is ignored.
                MeterHandle meterHandle = (MeterHandle) listenerEntry.listenerRef.get();
                if (meterHandle != null) {
                    int networkType = listenerEntry.monitor.currentNetworkType();
                    BandwidthEstimator estimator = meterHandle.meter;
                    // Locking on the estimator keeps the type change and the counter reset atomic
                    // for any code that also synchronizes on it.
                    synchronized (estimator) {
                        int previousType = estimator.networkType;
                        // Work proceeds only when no type has been recorded yet, or when the
                        // estimator resets on network changes, and only if the type actually
                        // changed or no country code is cached.
                        if ((previousType == 0 || estimator.resetOnNetworkChange) && (previousType != networkType || estimator.countryCode == null)) {
                            estimator.networkType = networkType;
                            // For types 0, 1 and 8 only the new type is recorded; the estimate,
                            // the counters and the sample window are left as they were.
                            if (networkType != 1 && networkType != 0 && networkType != 8) {
                                // The country code is resolved once and then cached, so later
                                // network changes reuse it.
                                if (estimator.countryCode == null) {
                                    Context estimatorContext = estimator.context;
                                    String countryDeviceInfo = MediaUtil.DEVICE_INFO;
                                    String country;
                                    TelephonyManager telephonyManager;
                                    String networkCountryIso;
                                    // The telephony network country is preferred; when there is no
                                    // context, no telephony service or an empty ISO code, the
                                    // default locale's country is used instead, and both are
                                    // upper-cased the same way.
                                    if (estimatorContext != null
                                            && (telephonyManager = (TelephonyManager) estimatorContext.getSystemService("phone")) != null
                                            && !TextUtils.isEmpty(networkCountryIso = telephonyManager.getNetworkCountryIso())) {
                                        country = TextUtil.toUpperInvariant(networkCountryIso);
                                    } else {
                                        country = TextUtil.toUpperInvariant(Locale.getDefault().getCountry());
                                    }
                                    estimator.countryCode = country;
                                }
                                // The estimate is re-seeded from the new network type, and that
                                // seed is the value reported for the sample that is just ending.
                                estimator.bitrateEstimate = estimator.initialBitrate(networkType);
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                // The elapsed time is reported only while at least one stream is
                                // open. For example, with sampleStartTime 1000, a current time of
                                // 1500 and streamCount 1, it reports 500 ms with `sampleBytes`;
                                // with no streams it reports 0.
                                estimator.reportBandwidth(estimator.streamCount > 0 ? (int) (elapsedRealtime - estimator.sampleStartTime) : 0, estimator.sampleBytes, estimator.bitrateEstimate);
                                // The next sample window starts now, and its byte and total
                                // counters start from zero.
                                estimator.sampleStartTime = elapsedRealtime;
                                estimator.sampleBytes = 0L;
                                estimator.totalBytes = 0L;
                                estimator.totalElapsedTime = 0L;
                                // The sliding sample window is emptied so that old samples from
                                // the previous network type no longer weigh on new estimates.
                                SampleWindow sampleWindow = estimator.samples;
                                sampleWindow.entries.clear();
                                sampleWindow.sortOrder = -1;
                                sampleWindow.nextIndex = 0;
                                sampleWindow.totalWeight = 0;
                            }
                        }
                    }
                }
                return;
            case 8:
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) this.target;
                int[] refreshStates = SwipeRefreshLayout.K0;
                swipeRefreshLayout.l();
                return;
            case 9:
                ((CarouselLayoutManager) this.target).j1();
                return;
            case 10:
                ((JobRunner) this.target).runNext();
                return;
            case 11:
                ((ResourceHandle) this.target).close();
                return;
            case 12:
                ResourceController resourceController = (ResourceController) this.target;
                // The stop request is recorded first, so that `update` sees it during the same
                // call.
                resourceController.stopRequested = true;
                resourceController.update();
                return;
            case 13:
                // The holder may be null, in which case there are no entries to release.
                EntryMap bitmapEntries = (EntryMap) ((BitmapSource) this.target).holder;
                if (bitmapEntries != null) {
                    for (ResourceEntry bitmapEntry : (Collection<ResourceEntry>) bitmapEntries.values()) {
                        bitmapEntry.release();
                    }
                    return;
                }
                return;
            case 14:
                ((ToggleIconDelegate) this.target).updateIconState(true);
                return;
            case 15:
                DropdownIconDelegate dropdownDelegate = (DropdownIconDelegate) this.target;
                // The popup state is read once and used both for the icon and for the stored flag,
                // so the two cannot disagree.
                boolean popupShowing = dropdownDelegate.autoCompleteView.isPopupShowing();
                dropdownDelegate.updateIconState(popupShowing);
                dropdownDelegate.popupShowing = popupShowing;
                return;
            case 16:
                TextInputLayout textInputLayout = (TextInputLayout) this.target;
                int[][] inputStates = TextInputLayout.A1;
                textInputLayout.e.requestLayout();
                return;
            case 17:
                ThemeFragment themeFragment = (ThemeFragment) this.target;
                // The theme is applied from the fragment's context before the recreate event is
                // posted, so listeners that recreate screens pick up the new theme.
                ThemeConfig themeConfig = ThemeConfig.INSTANCE;
                Context fragmentContext = themeFragment.requireContext();
                themeConfig.applyTheme(fragmentContext);
                // The event goes out on the "RECREATE" channel of the event bus.
                EventBus.get("RECREATE").post("");
                return;
            case 18:
                RenderController renderController = (RenderController) this.target;
                // The dirty flag is set before `update` runs, so that update sees the pending
                // change.
                renderController.dirty = true;
                renderController.update();
                return;
            case 19:
                DrawableSource drawableSource = (DrawableSource) this.target;
                EntryMap drawableEntries = (EntryMap) drawableSource.holder;
                if (drawableEntries != null) {
                    for (ResourceEntry drawableEntry : (Collection<ResourceEntry>) drawableEntries.values()) {
                        drawableEntry.release();
                    }
                    return;
                }
                return;
            case 20:
                RippleHostView.a((RippleHostView) this.target);
                return;
            case 21:
                SequencedRunner sequencedRunner = (SequencedRunner) this.target;
                TraceEvent traceEvent = TraceEvent.c(sequencedRunner.traceName);
                try {
                    Runnable nextTask = null;
                    boolean queued;
                    // Only the queue access is done under the lock; the task itself runs outside
                    // the lock, so it can enqueue further work without deadlocking.
                    synchronized (sequencedRunner.lock) {
                        ArrayDeque queue = sequencedRunner.queue;
                        // A null queue means there is nothing to run; the thread priority is left
                        // alone and only the trace event is closed.
                        queued = queue != null;
                        if (queued) {
                            nextTask = (Runnable) queue.poll();
                        }
                    }
                    if (queued) {
                        // Map the runner's priority level onto a thread priority.
                        int priority = sequencedRunner.priority;
                        // Levels 0 and 1 give thread priority 10, levels 2 and 3 give 0, and
                        // levels 4 and 5 give -1; any other level leaves the thread's current
                        // priority unchanged.
                        if (priority == 0) {
                            android.os.Process.setThreadPriority(10);
                        } else if (priority == 1) {
                            android.os.Process.setThreadPriority(10);
                        } else if (priority == 2) {
                            android.os.Process.setThreadPriority(0);
                        } else if (priority == 3) {
                            android.os.Process.setThreadPriority(0);
                        } else if (priority == 4) {
                            android.os.Process.setThreadPriority(-1);
                        } else if (priority == 5) {
                            android.os.Process.setThreadPriority(-1);
                        }
                        // Only one task is taken per run, so each queued task needs its own
                        // execution of this runnable.
                        nextTask.run();
                    }
                } catch (Throwable error) {
                    // If the step throws, the trace event is still closed, any failure while
                    // closing is attached to the original error as suppressed, and the original
                    // error is rethrown.
                    if (traceEvent != null) {
                        try {
                            traceEvent.close();
                        } catch (Throwable closeError) {
                            error.addSuppressed(closeError);
                        }
                    }
                    throw error;
                }
                // On success the trace event is closed exactly once.
                if (traceEvent != null) {
                    traceEvent.close();
                    return;
                }
                return;
            case 22:
                AnimationScheduler animationScheduler = (AnimationScheduler) ((AnimationScheduler) this.target).frameProvider.owner;
                // `frameTime` is the timestamp used for every spring step in this pass, while
                // `currentTime` is used only to decide whether a delayed start is due.
                long frameTime = SystemClock.uptimeMillis();
                ArrayList animations = animationScheduler.animations;
                long currentTime = SystemClock.uptimeMillis();
                // The size is read again on every iteration, and finished motions are set to null
                // rather than removed, so indices stay stable while the list is walked.
                for (int index = 0; index < animations.size(); index++) {
                    SpringMotion motion = (SpringMotion) animations.get(index);
                    if (motion != null) {
                        TimestampMap delayedStarts = animationScheduler.delayedStarts;
                        Long startTime = (Long) delayedStarts.get(motion);
                        // A motion whose delayed start time has not yet passed is skipped for this
                        // frame; once the time is due, its entry is dropped and it animates from
                        // then on.
                        if (startTime == null || startTime.longValue() < currentTime) {
                            if (startTime != null) {
                                delayedStarts.remove(motion);
                            }
                            long lastFrameTime = motion.lastFrameTime;
                            // A zero last-frame time marks the first frame: the time is recorded
                            // and the current value is applied without any physics step, so the
                            // first frame has no elapsed time to integrate.
                            if (lastFrameTime == 0) {
                                motion.lastFrameTime = frameTime;
                                motion.setPropertyValue(motion.value);
                            } else {
                                motion.lastFrameTime = frameTime;
                                float durationScale = AnimationScheduler.getInstance().durationScale;
                                long deltaTime;
                                // A duration scale of zero turns the step into a huge interval, so
                                // the spring settles within a single frame. Otherwise the wall
                                // time is divided by the scale; for example, 16 ms between frames
                                // at scale 0.5 gives a step of 32 ms.
                                if (durationScale == 0.0f) {
                                    deltaTime = Integer.MAX_VALUE;
                                } else {
                                    deltaTime = (long) ((frameTime - lastFrameTime) / durationScale);
                                }
                                boolean endRequested = motion.endRequested;
                                float pendingPosition = motion.pendingFinalPosition;
                                boolean finished;
                                // An end request snaps the motion to the final position with zero
                                // velocity, and it first takes up any pending final position.
                                if (endRequested) {
                                    // `Float.MAX_VALUE` is the marker for "no pending final
                                    // position", and it is put back after the pending value has
                                    // been consumed.
                                    if (pendingPosition != Float.MAX_VALUE) {
                                        motion.spring.finalPosition = pendingPosition;
                                        motion.pendingFinalPosition = Float.MAX_VALUE;
                                    }
                                    motion.value = (float) motion.spring.finalPosition;
                                    motion.velocity = 0.0f;
                                    motion.endRequested = false;
                                    finished = true;
                                } else {
                                    // When a new final position is pending, the step is split into
                                    // two halves: the first half moves toward the old final
                                    // position, and the second half starts from that result toward
                                    // the new one.
                                    if (pendingPosition != Float.MAX_VALUE) {
                                        SpringParams spring = motion.spring;
                                        MotionState halfState = spring.updateValues(motion.value, motion.velocity, deltaTime / 2);
                                        SpringParams updatedSpring = motion.spring;
                                        updatedSpring.finalPosition = motion.pendingFinalPosition;
                                        motion.pendingFinalPosition = Float.MAX_VALUE;
                                        MotionState fullState = updatedSpring.updateValues(halfState.value, halfState.velocity, deltaTime / 2);
                                        motion.value = fullState.value;
                                        motion.velocity = fullState.velocity;
                                    } else {
                                        MotionState nextState = motion.spring.updateValues(motion.value, motion.velocity, deltaTime);
                                        motion.value = nextState.value;
                                        motion.velocity = nextState.velocity;
                                    }
                                    // The value is clamped to the range from `minValue` to
                                    // `maxValue` before the rest test, so an overshoot beyond the
                                    // range cannot keep the motion alive.
                                    float lowerClamped = Math.max(motion.value, motion.minValue);
                                    motion.value = lowerClamped;
                                    motion.value = Math.min(lowerClamped, motion.maxValue);
                                    float velocity = motion.velocity;
                                    SpringParams params = motion.spring;
                                    // The motion rests only when both the speed and the distance
                                    // to the final position are below the spring's thresholds; it
                                    // then snaps exactly to the final position.
                                    if (Math.abs(velocity) < params.velocityThreshold && Math.abs(motion.value - ((float) params.finalPosition)) < params.valueThreshold) {
                                        motion.value = (float) motion.spring.finalPosition;
                                        motion.velocity = 0.0f;
                                        finished = true;
                                    } else {
                                        finished = false;
                                    }
                                }
                                // The value is clamped again here because the end-request path
                                // skips the earlier clamp.
                                motion.value = Math.max(Math.min(motion.value, motion.maxValue), motion.minValue);
                                motion.setPropertyValue(motion.value);
                                // A finished motion is stopped and removed from the shared
                                // scheduler's bookkeeping, and its frame time and start flag are
                                // reset so that a later start begins on a fresh first frame.
                                if (finished) {
                                    ArrayList endListeners = motion.endListeners;
                                    motion.running = false;
                                    AnimationScheduler sharedScheduler = AnimationScheduler.getInstance();
                                    sharedScheduler.delayedStarts.remove(motion);
                                    ArrayList runningAnimations = sharedScheduler.animations;
                                    int position = runningAnimations.indexOf(motion);
                                    if (position >= 0) {
                                        // The slot is set to null and the list is marked dirty;
                                        // compaction waits until after the frame loop.
                                        runningAnimations.set(position, null);
                                        sharedScheduler.listDirty = true;
                                    }
                                    motion.lastFrameTime = 0L;
                                    motion.startValueSet = false;
                                    int listenerIndex = 0;
                                    // Null listeners are skipped during notification and removed
                                    // afterwards, so the listener list keeps its indices while it
                                    // is being walked.
                                    while (listenerIndex < endListeners.size()) {
                                        if (endListeners.get(listenerIndex) != null) {
                                            SeekEndListener listener = (SeekEndListener) endListeners.get(listenerIndex);
                                            float endValue = motion.value;
                                            SeekController controller = listener.controller;
                                            ListenerNotification onEnd = TransitionEvents.ON_END;
                                            TransitionGroup transition = controller.transition;
                                            // An end value below 1 counts as a seek that did not
                                            // reach the end: the transition is jumped to its total
                                            // duration, the end action runs, the running animators
                                            // are cleared, and the detached linked node gets the
                                            // end notification. An end value of 1 or more notifies
                                            // the transition directly.
                                            if (endValue < 1.0f) {
                                                long totalDuration = transition.totalDuration;
                                                TransitionNode firstChild = transition.childAt(0);
                                                TransitionNode linkedNode = firstChild.linked;
                                                firstChild.linked = null;
                                                transition.setPlayTimes(-1L, controller.playTime);
                                                transition.setPlayTimes(totalDuration, -1L);
                                                controller.playTime = totalDuration;
                                                ResetAction endAction = controller.endAction;
                                                if (endAction != null) {
                                                    endAction.run();
                                                }
                                                transition.runningAnimators.clear();
                                                if (linkedNode != null) {
                                                    linkedNode.notifyListeners(linkedNode, onEnd, true);
                                                }
                                            } else {
                                                transition.notifyListeners(transition, onEnd, false);
                                            }
                                        }
                                        listenerIndex++;
                                    }
                                    // Removal runs from the back so that each removal never shifts
                                    // an entry that has not been checked yet.
                                    for (int size = endListeners.size() - 1; size >= 0; size--) {
                                        if (endListeners.get(size) == null) {
                                            endListeners.remove(size);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Nulled slots from finished motions are compacted only after every motion has had
                // its step.
                if (animationScheduler.listDirty) {
                    for (int size = animations.size() - 1; size >= 0; size--) {
                        if (animations.get(size) == null) {
                            animations.remove(size);
                        }
                    }
                    // Once no animations are left, on SDK 33 and above, the duration-scale
                    // listener is unregistered.
                    if (animations.size() == 0 && Build.VERSION.SDK_INT >= 33) {
                        animationScheduler.scaleListener.unregister();
                    }
                    animationScheduler.listDirty = false;
                }
                // The next frame is requested only while animations remain, so the frame loop
                // stops by itself once everything has settled.
                if (animations.size() > 0) {
                    FrameScheduler frameScheduler = animationScheduler.frameScheduler;
                    TaskRunnable frameTask = animationScheduler.frameTask;
                    ((Choreographer) frameScheduler.choreographer).postFrameCallback(new FrameCallbackAdapter(frameTask, 1));
                    return;
                }
                return;
            case 23:
                Activity activity = (Activity) this.target;
                // A finishing activity is left alone, since recreating it would bring back a
                // screen that is closing.
                if (!activity.isFinishing()) {
                    Handler mainHandler = ActivityRestarter.mainHandler;
                    Method relaunchMethod = ActivityRestarter.relaunchMethod;
                    int sdkInt = Build.VERSION.SDK_INT;
                    // From SDK 28 on, the platform `recreate` is used directly.
                    if (sdkInt >= 28) {
                        activity.recreate();
                        return;
                    }
                    // On SDK 26 and 27 the reflective relaunch method is required; on every SDK
                    // below 28, a reflective stop method is also required. When these are missing,
                    // the code falls through to a plain `recreate`.
                    if ((sdkInt != 26 && sdkInt != 27 || relaunchMethod != null)
                            && (ActivityRestarter.stopMethod != null || ActivityRestarter.legacyStopMethod != null)) {
                        try {
                            // Both the activity's token and its thread are read reflectively, and
                            // either one being null ends in a plain `recreate`.
                            Object token = ActivityRestarter.tokenField.get(activity);
                            if (token != null) {
                                Object activityThread = ActivityRestarter.threadField.get(activity);
                                if (activityThread != null) {
                                    Application application = activity.getApplication();
                                    RestartCallbacks restartCallbacks = new RestartCallbacks(activity);
                                    // The restart callbacks are registered before the relaunch
                                    // starts, so they see the lifecycle events it produces.
                                    application.registerActivityLifecycleCallbacks(restartCallbacks);
                                    // Posted tasks 8 and 9 carry the token, the callbacks and the
                                    // application to the main handler before and after the
                                    // relaunch.
                                    mainHandler.post(new PostedTask(8, restartCallbacks, token));
                                    try {
                                        // On SDK 26 and 27 the relaunch goes through the
                                        // reflective method with fixed arguments; other SDKs call
                                        // `recreate`.
                                        if (sdkInt == 26 || sdkInt == 27) {
                                            relaunchMethod.invoke(activityThread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                        } else {
                                            activity.recreate();
                                        }
                                    } finally {
                                        // This task is posted whether or not the relaunch throws.
                                        mainHandler.post(new PostedTask(9, application, restartCallbacks));
                                    }
                                    return;
                                }
                            }
                        } catch (Throwable unused) {
                        }
                    }
                    // This point is reached when a precondition is not met or when any step above
                    // throws, including the reflective invoke; the throwable is discarded and the
                    // activity is recreated the plain way.
                    activity.recreate();
                }
                return;
            case 24:
                FontMetadataLoader loader = (FontMetadataLoader) this.target;
                // A null callback means the load is no longer wanted, so the fetch is skipped
                // entirely.
                synchronized (loader.lock) {
                    if (loader.callback == null) {
                        return;
                    }
                }
                try {
                    // Any failure from here on, including a non-zero result code or a file that
                    // cannot be opened, ends in `onFailed` followed by `cleanUp`.
                    FetchedFont font = loader.fetchFont();
                    int resultCode = font.resultCode;
                    if (resultCode == 2) {
                        synchronized (loader.lock) {
                        }
                    }
                    // Only result code 0 is accepted; any other value is reported in the exception
                    // message.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    DebugSession debugSession;
                    try {
                        int traceLevel = TraceState.level;
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        Context fontContext = loader.context;
                        FetchedFont[] fonts = new FetchedFont[]{font};
                        TypefaceBuilder typefaceBuilder = TypefaceFactory.impl;
                        Trace.beginSection(MetadataCallback.traceLabel("TypefaceCompat.createFromFontInfo"));
                        Typeface typeface;
                        try {
                            typeface = TypefaceFactory.impl.createFromFontInfo(fontContext, fonts, 0);
                        } finally {
                            Trace.endSection();
                        }
                        MappedByteBuffer fontBuffer = MetadataCallback.mapFont(loader.context, font.uri);
                        // Both the mapped font file and the typeface must exist before the
                        // metadata can be read.
                        if (fontBuffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            debugSession = new DebugSession(typeface, MetadataReader.read(fontBuffer));
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }
                    // The callback is read again under the lock, because it may have been cleared
                    // while the font was being built; in that case the result is dropped.
                    synchronized (loader.lock) {
                        MetadataCallback loadedCallback = loader.callback;
                        if (loadedCallback != null) {
                            loadedCallback.onLoaded(debugSession);
                        }
                    }
                    loader.cleanUp();
                    return;
                } catch (Throwable failure) {
                    // The failure is delivered only if a callback is still registered, and
                    // `cleanUp` runs in both the success and the failure path.
                    synchronized (loader.lock) {
                        MetadataCallback failedCallback = loader.callback;
                        if (failedCallback != null) {
                            failedCallback.onFailed(failure);
                        }
                    }
                    loader.cleanUp();
                    return;
                }
            case 25:
                ((FieldNavBar) this.target).setSelectionPending(false);
                return;
            case 26:
                TitleBar titleBar = (TitleBar) this.target;
                int titleStateFlags = TitleBar.stateFlags;
                Toolbar toolbar = titleBar.toolbar;
                // Nothing happens unless icon tinting is on and a tint color is set.
                if (!titleBar.tintIcons) {
                    return;
                }
                Integer tintColor = titleBar.tintColor;
                if (tintColor != null) {
                    int color = tintColor.intValue();
                    // A title or subtitle color that was set explicitly is kept; only unset colors
                    // take the tint.
                    if (!titleBar.titleColorSet) {
                        titleBar.setTitleTextColor(color);
                    }
                    if (!titleBar.subTitleColorSet) {
                        titleBar.setSubTitleTextColor(color);
                    }
                    // SRC_ATOP paints the color only where the icon has alpha, so the navigation
                    // and overflow icons keep their shapes.
                    PorterDuffColorFilter porterDuffColorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                    Drawable navigationIcon = toolbar.getNavigationIcon();
                    if (navigationIcon != null) {
                        navigationIcon.setColorFilter(porterDuffColorFilter);
                    }
                    Drawable overflowIcon = toolbar.getOverflowIcon();
                    if (overflowIcon != null) {
                        overflowIcon.setColorFilter(porterDuffColorFilter);
                    }
                }
                return;
            case 27:
                // Unregisters the noisy-audio receiver from the context it was stored with.
                ReceiverBinding receiverBinding = (ReceiverBinding) this.target;
                ((Context) receiverBinding.context).unregisterReceiver((NoisyAudioReceiver) receiverBinding.receiver);
                return;
            case 28:
                NoisyAudioReceiver noisyReceiver = (NoisyAudioReceiver) this.target;
                // The play-when-ready update happens only while the receiver's state is enabled;
                // otherwise the broadcast has no effect.
                if (noisyReceiver.state.enabled) {
                    noisyReceiver.listener.player.updatePlayWhenReady(3, false);
                    return;
                }
                return;
            default:
                // Kinds 29 and above, and negative kinds, all run this branch.
                PlayerCore playerCore = (PlayerCore) this.target;
                AudioSessionState audioSession = playerCore.audioSession;
                Context playerContext = playerCore.context;
                String deviceInfo = MediaUtil.DEVICE_INFO;
                // A new audio session id is generated and stored on the session state before the
                // update is built, so the stored id stays current even if the update is never
                // posted.
                Integer sessionId = (Integer) (audioSession.sessionId = Integer.valueOf(AudioManagers.get(playerContext).generateAudioSessionId()));
                SessionUpdate sessionUpdate = new SessionUpdate(audioSession, sessionId, 0);
                HandlerWrapper sessionHandler = (HandlerWrapper) audioSession.handler;
                // The update is posted only while the handler's looper thread is alive; once that
                // thread has ended, the update is dropped.
                if (sessionHandler.handler.getLooper().getThread().isAlive()) {
                    sessionHandler.post(sessionUpdate);
                    return;
                }
                return;
        }
    }
}
