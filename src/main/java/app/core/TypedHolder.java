/*
 * Keeps a final kind tag and two untyped slots, value and extra. Each constructor fixes kind and
 * decides what the slots hold, and each method casts them to the types it needs, so a method only
 * works on an instance built by a matching constructor; other slot types fail with
 * ClassCastException. The recorder methods share a ReentrantLock in extra: beginRecording takes
 * it, endRecording releases it, draw waits on it, and recycle drops it. The camera methods use a
 * CameraManager in value and an x.s_2 in extra, whose map keeps one wrapper per availability
 * callback, while the capture-result methods turn Camera2 state keys into f0 enums. Other methods
 * handle book search results sent to a producer channel, action-mode callback forwarding,
 * bit-matrix line sampling, point helpers, renderer creation and depth-first flushing of pending
 * nodes.
 */
package app.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureResult;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.autofill.AutofillManager;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedOutputSizeQuirk;
import androidx.camera.core.CameraUnavailableException;
import androidx.camera.core.InitializationException;

import com.google.zxing.NotFoundException;

import d5.k2_2;

import io.legado.app.data.AppDatabase;
import io.legado.app.data.entities.SearchBook;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantLock;

import kotlinx.coroutines.channels.ProducerScope;

import app.data.AppContext;
import app.core.g1_2;
import app.core.i_2;
import recorder.BaseCanvasRecorder;
import recorder.CanvasRecorder;
import search.BookSearch;

/**
 * Implements several unrelated interfaces at once. Which interface methods make sense depends on
 * what the chosen constructor stored in value and extra.
 */
public class TypedHolder implements CanvasRecorder, o.a_2, r5.m, f0.p_2, d5.a0_2 {
    /**
     * Set once by every constructor, since the field is final; only toString reads it, and only
     * kinds 2 and 6 get a custom text.
     */
    public final int kind;
    public Object value;
    /**
     * Several methods replace this slot after construction: recycle sets it to null,
     * beginRecording creates a lock lazily, getAutofillManager caches a manager in it, and
     * flushNodes swaps its scratch buffer in and out.
     */
    public Object extra;
    // Typesafe Config's include context (app/epub/Wrapper's includer): its parse options and the including source
    public Object options;
    public Object source;

    // case 0
    public TypedHolder(AppDatabase ddb) {
        this.kind = 0;
        this.value = ddb;
        this.extra = new BookCacheTask(5);
    }

    // case 5
    public void addCameras(c1.h0_2 cameraFactory) throws InitializationException {
        // Locks on the plain object that the kind-5 constructor put in value, the same monitor
        // copyValues uses, so the map in extra is never copied while cameras are being added.
        synchronized (value) {
            try {
                cameraFactory.getClass();
                // Copying the id list into a LinkedHashSet drops duplicate ids but keeps
                // first-seen order, so put runs once per distinct id.
                Set linkedHashSet = new LinkedHashSet((ArrayList) cameraFactory.h);
                Iterator iterator = linkedHashSet.iterator();
                while (iterator.hasNext()) {
                    String str = (String) iterator.next();
                    bq.a_2.s(3, "CameraRepository");
                    ((LinkedHashMap) this.extra).put(str, cameraFactory.a(str));
                }
            } catch (CameraUnavailableException e) {
                // A camera that cannot be created ends the loop, and entries put before the
                // failure stay in the map.
                throw new InitializationException(e);
            }
        }
    }

    /**
     * Sends the current result list, wrapped in a one-element List array, to the channel in extra.
     * offer does not suspend, and any Throwable it raises is dropped, so a closed or failing
     * channel does not reach the caller.
     */
    public void emitBooks() {
        try { ((ProducerScope) this.extra).offer(new List[]{((BookSearch) this.value).results}); } catch (Throwable closedCause) { }
    }

    // case 7
    public TypedHolder(BaseCanvasRecorder recorder) {
        this.kind = 7;
        this.value = recorder;
        // This lock guards the recorder across beginRecording/endRecording and draw; recycle later
        // clears it to null.
        this.extra = new ReentrantLock();
    }

    @Override
    public int getWidth() {
        return ((BaseCanvasRecorder) this.value).getWidth();
    }

    @Override
    public int getHeight() {
        return ((BaseCanvasRecorder) this.value).getHeight();
    }

    @Override
    public f0.v1_2 c() {
        return (f0.v1_2) this.value;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 2:
                {
                    c1.e_2 endReason = (c1.e_2) this.extra;
                    c1.h_2 endState = (c1.h_2) this.value;
                    return "AnimationResult(endReason=" + endReason + ", endState=" + endState + ")";
                }
            case 6:
                {
                    f4.e_2 row = (f4.e_2) this.value;
                    // Builds "[ " followed by the first nine entries of the row's h array, each
                    // followed by a space. h needs at least nine entries or indexing throws; with
                    // a null row the loop is skipped.
                    String text = "[ ";
                    if (row != null) {
                        for (int index = 0; index < 9; index++) {
                            text = text + ((f4.e_2) this.value).h[index] + " ";
                        }
                    }
                    return nx.a_2.o(text, "] ").append((f4.e_2) this.value).toString();
                }
            default:
                return super.toString();
        }
    }

    // case 1
    public TypedHolder(String str) {
        this.kind = 1;
        this.value = (ExtraSupportedOutputSizeQuirk) z.a_2.a.k(ExtraSupportedOutputSizeQuirk.class);
        this.extra = new a0.c_2(str, 0);
    }

    /**
     * A null lock means recycle already ran, so a second call does nothing.
     */
    @Override
    public void recycle() {
        ReentrantLock reentrantLock = (ReentrantLock) this.extra;
        if (reentrantLock == null) {
            return;
        }
        reentrantLock.lock();
        try {
            ((BaseCanvasRecorder) this.value).recycle();
        } finally {
            ReentrantLock reentrantLock2 = (ReentrantLock) this.extra;
            reentrantLock2.getClass();
            reentrantLock2.unlock();
        }
        // Clearing extra after unlocking makes later draw and recycle calls return early, while
        // the next beginRecording creates a fresh lock.
        this.extra = null;
    }

    // case 7
    @Override
    public boolean needsRecording() {
        return ((BaseCanvasRecorder) this.value).needsRecording();
    }

    /**
     * The getClass calls throw NullPointerException on a null executor or callback before any
     * camera is opened. The wrapper carries the callback together with its executor, and compat.b
     * fills openCamera's Handler parameter.
     */
    public void openCamera2(String str, Executor executor, CameraDevice.StateCallback stateCallback) throws CameraAccessExceptionCompat {
        executor.getClass();
        stateCallback.getClass();
        w.k_2 callbackWrapper = new w.k_2(executor, stateCallback);
        x.s_2 compat = (x.s_2) this.extra;
        try {
            ((CameraManager) this.value).openCamera(str, callbackWrapper, compat.b);
        } catch (CameraAccessException e) {
            // CameraAccessException is rethrown as the compat exception, so callers handle only
            // that one checked type.
            throw CameraAccessExceptionCompat.e(e);
        }
    }

    /**
     * Returns the sensor timestamp of the capture result held in extra, or -1 when the result has
     * no such key.
     */
    @Override
    public long e() {
        Long timestamp = (Long) ((CaptureResult) this.extra).get(CaptureResult.SENSOR_TIMESTAMP);
        return timestamp == null ? -1L : timestamp.longValue();
    }

    /**
     * The listener gets a fresh copy of the stored padding, so any change it makes to that copy
     * leaves the padding in extra untouched for later insets calls.
     */
    @Override
    public k2_2 f(View view, k2_2 insets) {
        wd.m listener = (wd.m) this.value;
        sy.f_2 padding = (sy.f_2) this.extra;
        sy.f_2 paddingCopy = new sy.f_2(1);
        paddingCopy.b = padding.b;
        paddingCopy.c = padding.c;
        paddingCopy.d = padding.d;
        paddingCopy.e = padding.e;
        return listener.d(view, insets, paddingCopy);
    }

    @Override
    public boolean g(o.b_2 actionMode, MenuBuilder menuBuilder) {
        return ((o.a_2) this.value).g(actionMode, menuBuilder);
    }

    @Override
    public Object getResult() {
        return (r5.w_2) this.value;
    }

    /**
     * Forwards the finish to the wrapped callback first, then tears down the delegate's
     * action-mode state.
     */
    @Override
    public void h(o.b_2 actionMode) {
        ((o.a_2) this.value).h(actionMode);
        l.b0_2 delegate = (l.b0_2) this.extra;
        // removeCallbacks only drops delegate.x if it is still queued on the decor view; otherwise
        // it has no effect.
        if (delegate.w != null) {
            delegate.l_4.getDecorView().removeCallbacks(delegate.x);
        }
        if (delegate.v != null) {
            d5.j1_2 animator = delegate.y;
            if (animator != null) {
                animator.b();
            }
            // The earlier animation in delegate.y has b() called on it before the new one toward
            // 0.0f replaces it, so y always refers to the latest one.
            d5.j1_2 fadeOut = d5.d1_2.a(delegate.v);
            fadeOut.a(0.0f);
            delegate.y = fadeOut;
            fadeOut.d(new l.t_2(this, 2));
        }
        // delegate.u is handed to the finish callback before it is cleared, so the listener still
        // receives the ending mode.
        delegate.n.onSupportActionModeFinished(delegate.u);
        delegate.u = null;
        ViewGroup viewGroup = delegate.X;
        WeakHashMap weakHashMap = d5.d1_2.a;
        d5.s0_2.c(viewGroup);
        delegate.J();
    }

    @Override
    public CaptureResult i() {
        return (CaptureResult) this.extra;
    }

    /**
     * Only marks the recorder dirty and does not take the lock, so it can run while a recording is
     * in progress.
     */
    @Override
    public void invalidate() {
        ((BaseCanvasRecorder) this.value).dirty = true;
    }

    /**
     * Maps Camera2 CONTROL_AF_STATE to f0.n_2. Passive scan (1) and active scan (3) both count as
     * SCANNING. A missing key gives UNKNOWN, and an unrecognised value is logged and also gives
     * UNKNOWN.
     */
    @Override
    public f0.n_2 j() {
        Integer num = (Integer) ((CaptureResult) this.extra).get(CaptureResult.CONTROL_AF_STATE);
        f0.n_2 unknownState = f0.n_2.UNKNOWN;
        if (num == null) {
            return unknownState;
        }
        switch (num.intValue()) {
            case 0:
                return f0.n_2.INACTIVE;
            case 1:
            case 3:
                return f0.n_2.SCANNING;
            case 2:
                return f0.n_2.PASSIVE_FOCUSED;
            case 4:
                return f0.n_2.LOCKED_FOCUSED;
            case 5:
                return f0.n_2.LOCKED_NOT_FOCUSED;
            case 6:
                return f0.n_2.PASSIVE_NOT_FOCUSED;
            default:
                bq.a_2.d("C2CameraCaptureResult");
                return unknownState;
        }
    }

    @Override
    public boolean k(o.b_2 actionMode, MenuItem menuItem) {
        return ((o.a_2) this.value).k(actionMode, menuItem);
    }

    /**
     * Maps CONTROL_AWB_STATE: 0, 2 and 3 become INACTIVE, CONVERGED and LOCKED, and the searching
     * value 1 is reported as METERING. A missing key gives UNKNOWN; an unrecognised value is
     * logged first.
     */
    @Override
    public f0.o_2 l() {
        Integer num = (Integer) ((CaptureResult) this.extra).get(CaptureResult.CONTROL_AWB_STATE);
        f0.o_2 unknownState = f0.o_2.UNKNOWN;
        if (num == null) {
            return unknownState;
        }
        int intValue = num.intValue();
        if (intValue != 0) {
            if (intValue != 1) {
                if (intValue != 2) {
                    if (intValue != 3) {
                        bq.a_2.d("C2CameraCaptureResult");
                        return unknownState;
                    }
                    return f0.o_2.LOCKED;
                }
                return f0.o_2.CONVERGED;
            }
            return f0.o_2.METERING;
        }
        return f0.o_2.INACTIVE;
    }

    @Override
    public boolean m(o.b_2 actionMode, Menu menu) {
        // The view-group call runs before delegating, so it happens even when the wrapped callback
        // returns false.
        ViewGroup viewGroup = ((l.b0_2) this.extra).X;
        WeakHashMap weakHashMap = d5.d1_2.a;
        d5.s0_2.c(viewGroup);
        return ((o.a_2) this.value).m(actionMode, menu);
    }

    // case 13
    public TypedHolder(w.n0_2 cameraInfo, HashMap hashMap, HashMap hashMap2) {
        this.kind = 13;
        this.value = cameraInfo;
        this.extra = hashMap;
    }

    /**
     * Creates the lock lazily with double-checked locking on this, because recycle leaves extra
     * null. The lock is still held on return and is released by endRecording, so both calls must
     * be paired on the same thread.
     */
    @Override
    public Canvas beginRecording(int width, int height) {
        ReentrantLock reentrantLock = (ReentrantLock) this.extra;
        if (reentrantLock == null) {
            synchronized (this) {
                reentrantLock = (ReentrantLock) this.extra;
                if (reentrantLock == null) {
                    ReentrantLock reentrantLock2 = new ReentrantLock();
                    this.extra = reentrantLock2;
                    reentrantLock = reentrantLock2;
                }
            }
        }
        reentrantLock.lock();
        return ((BaseCanvasRecorder) this.value).beginRecording(width, height);
    }

    // case 23
    public TypedHolder(ArrayList arrayList, ArrayList arrayList2) {
        // Unboxes the two lists into parallel arrays sized by the first list. The second list must
        // be at least as long, and a null element throws when unboxed. Example: ([7, 9], [0f, 1f])
        // gives value {7, 9} and extra {0.0, 1.0}.
        this.kind = 23;
        int size = arrayList.size();
        this.value = new int[size];
        this.extra = new float[size];
        for (int index = 0; index < size; index++) {
            ((int[]) this.value)[index] = (Integer) arrayList.get(index);
            ((float[]) this.extra)[index] = (Float) arrayList2.get(index);
        }
    }

    /**
     * Metadata with bit 4 set in c gets no span, yet true is still returned.
     */
    @Override
    public boolean o(CharSequence charSequence, int start, int end, r5.t_2 metadata) {
        if ((metadata.c & 4) > 0) {
            return true;
        }
        Object obj = this.value;
        // The spannable is created on the first span only: Spannable text is used as is, and other
        // text is copied into a SpannableString. getResult stays null if no span was ever added.
        if (((r5.w_2) obj) == null) {
            this.value = new r5.w_2(charSequence instanceof Spannable ? (Spannable) charSequence : new SpannableString(charSequence));
        }
        ((nq.d_2) this.extra).getClass();
        r5.u_2 span = new r5.u_2(metadata);
        ((r5.w_2) this.value).setSpan(span, start, end, 33);
        return true;
    }

    /**
     * Must follow beginRecording on the same thread. Unlocking a ReentrantLock the caller does not
     * hold throws IllegalMonitorStateException, and after recycle extra is null, so getClass
     * throws NullPointerException.
     */
    @Override
    public void endRecording() {
        ((BaseCanvasRecorder) this.value).endRecording();
        ReentrantLock reentrantLock = (ReentrantLock) this.extra;
        reentrantLock.getClass();
        reentrantLock.unlock();
    }

    /**
     * Maps CONTROL_AE_STATE. Both 1 (searching) and 5 (precapture) fall through to SEARCHING: for
     * example, 5 passes every test until intValue != 5 is false, then reaches the last return.
     */
    @Override
    public f0.m q() {
        Integer num = (Integer) ((CaptureResult) this.extra).get(CaptureResult.CONTROL_AE_STATE);
        f0.m unknownState = f0.m.UNKNOWN;
        if (num == null) {
            return unknownState;
        }
        int intValue = num.intValue();
        if (intValue == 0) {
            return f0.m.INACTIVE;
        }
        if (intValue != 1) {
            if (intValue == 2) {
                return f0.m.CONVERGED;
            }
            if (intValue == 3) {
                return f0.m.LOCKED;
            }
            if (intValue == 4) {
                return f0.m.FLASH_REQUIRED;
            }
            if (intValue != 5) {
                bq.a_2.d("C2CameraCaptureResult");
                return unknownState;
            }
        }
        return f0.m.SEARCHING;
    }

    /**
     * Once recycle has cleared the lock, this returns without drawing. Otherwise it waits for any
     * recording in progress, because beginRecording holds the lock until endRecording.
     */
    @Override
    public void draw(Canvas canvas) {
        ReentrantLock reentrantLock = (ReentrantLock) this.extra;
        if (reentrantLock == null) {
            return;
        }
        reentrantLock.lock();
        try {
            ((BaseCanvasRecorder) this.value).draw(canvas);
        } finally {
            ReentrantLock reentrantLock2 = (ReentrantLock) this.extra;
            reentrantLock2.getClass();
            reentrantLock2.unlock();
        }
    }

    // case 14
    public TypedHolder(ue.w0_2 source, int[] iArr) {
        this.kind = 14;
        this.value = ue.g0_2.o(source);
        this.extra = iArr;
    }

    // case 16
    public TypedHolder(hf.b_2 bitMatrix) throws NotFoundException {
        this.kind = 16;
        this.value = bitMatrix;
        this.extra = new g7.a0_2(bitMatrix);
    }

    /**
     * Kind 4 starts an empty pending-node list with room for 16 and no scratch buffer. Kind 5
     * pairs a monitor object with the camera map used by addCameras and copyValues. A kind with no
     * case gets two Rects.
     */
    public TypedHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 4:
                this.value = new u1.e_2(new e3.c0_2[16]);
                return;
            case 5:
                this.value = new Object();
                this.extra = new LinkedHashMap();
                new HashSet();
                return;
            case 17:
                this.value = new LinkedHashMap();
                this.extra = new LinkedHashMap();
                return;
            case 21:
                this.value = new z0.b0_2();
                this.extra = new z0.b0_2();
                return;
            default:
                this.value = new Rect();
                this.extra = new Rect();
                return;
        }
    }

    /**
     * Looks up and removes the wrapper mapped to this callback, then sets its d flag under the
     * wrapper's c monitor before unregistering it. For a null or never-registered callback, the
     * CameraManager is still called, with null.
     */
    public void unregisterAvailability(CameraManager.AvailabilityCallback availabilityCallback) {
        x.n_2 wrapper;
        if (availabilityCallback != null) {
            x.s_2 compat = (x.s_2) this.extra;
            synchronized (compat.a) {
                wrapper = (x.n_2) compat.a.remove(availabilityCallback);
            }
        } else {
            wrapper = null;
        }
        if (wrapper != null) {
            synchronized (wrapper.c) {
                wrapper.d = true;
            }
        }
        ((CameraManager) this.value).unregisterAvailabilityCallback(wrapper);
    }

    /**
     * Only kind 20 also builds the la.d_2 that createRenderers reads from extra; other kinds keep
     * just the context.
     */
    public TypedHolder(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            case 20:
                this.value = context;
                this.extra = new la.d_2(context, false);
                return;
            default:
                this.value = context;
                return;
        }
    }

    /**
     * Builds renderers in a fixed order: video, audio, text, metadata, f7.b_2, then w6.e_2, which
     * gets its own new la.d_2 rather than the one in extra. handler must be non-null, since
     * getLooper is called on it.
     */
    public s6.e_2[] createRenderers(Handler handler, s6.u_2 videoListener, s6.u_2 audioListener, s6.u_2 textOutput, s6.u_2 metadataOutput) {
        ArrayList arrayList = new ArrayList();
        Context context = (Context) this.value;
        e7.i_2 videoBuilder = new e7.i_2(context);
        la.d_2 codecSelector = videoBuilder.c = (la.d_2) this.extra;
        videoBuilder.d = 5000L;
        videoBuilder.e = handler;
        videoBuilder.f = videoListener;
        videoBuilder.g = 50;
        // The builder's b flag is checked before it is set, and the next check passes only when
        // handler and video listener are both null or both non-null.
        l6.b_2.j(!videoBuilder.b);
        Handler eventHandler = videoBuilder.e;
        l6.b_2.j((eventHandler == null && videoBuilder.f == null) || (eventHandler != null && videoBuilder.f != null));
        videoBuilder.b = true;
        arrayList.add(new e7.l_2(videoBuilder));
        t0.d_2 sinkBuilder = new t0.d_2(context);
        l6.b_2.j(!sinkBuilder.a);
        sinkBuilder.a = true;
        // With no chain configured, builds the default one: the empty processors array followed by
        // the u6.y_2 and j6.h_2 processors, giving 0 + 2 = 2 entries, with those two also kept in
        // fields b and c.
        if (((i_2) sinkBuilder.d) == null) {
            j6.e_2[] processors = new j6.e_2[0];
            u6.y_2 silenceProcessor = new u6.y_2();
            silenceProcessor.m = 0;
            silenceProcessor.o = 0;
            silenceProcessor.p = 0;
            silenceProcessor.q = silenceProcessor.n = l6.z_2.b;
            j6.h_2 sonicProcessor = new j6.h_2();
            sonicProcessor.b = 1.0f;
            sonicProcessor.c = 1.0f;
            j6.d_2 notSet = j6.d_2.e;
            sonicProcessor.d = notSet;
            sonicProcessor.e = notSet;
            sonicProcessor.f = notSet;
            sonicProcessor.g = notSet;
            ByteBuffer byteBuffer = j6.e_2.a;
            sonicProcessor.j = byteBuffer;
            sonicProcessor.k = byteBuffer.asShortBuffer();
            sonicProcessor.l = byteBuffer;
            i_2 processorChain = new i_2();
            j6.e_2[] allProcessors = new j6.e_2[processors.length + 2];
            processorChain.a = allProcessors;
            System.arraycopy(processors, 0, allProcessors, 0, processors.length);
            processorChain.b = silenceProcessor;
            processorChain.c = sonicProcessor;
            allProcessors[processors.length] = silenceProcessor;
            allProcessors[processors.length + 1] = sonicProcessor;
            sinkBuilder.d = processorChain;
        }
        if (((g1_2) sinkBuilder.f) == null) {
            sinkBuilder.f = new g1_2(context, 23);
        }
        u6.s_2 audioSink = new u6.s_2(sinkBuilder);
        arrayList.add(new u6.w_2(context, codecSelector, handler, audioListener, audioSink));
        // The text and metadata renderers are both bound to the handler's looper.
        Looper looper = handler.getLooper();
        arrayList.add(new a7.f_2(textOutput, looper));
        Looper looper1 = handler.getLooper();
        arrayList.add(new y6.b_2(metadataOutput, looper1));
        arrayList.add(new y6.b_2(metadataOutput, looper1));
        arrayList.add(new f7.b_2());
        la.d_2 imageConfig = new la.d_2(context, false);
        arrayList.add(new w6.e_2(imageConfig));
        return (s6.e_2[]) arrayList.toArray(new s6.e_2[0]);
    }

    // case 23
    public TypedHolder(int first, int second) {
        this.kind = 23;
        // Pairs the two ints with 0.0f and 1.0f, the same parallel-array layout the list
        // constructor produces.
        this.value = new int[]{first, second};
        this.extra = new float[]{0.0f, 1.0f};
    }

    /**
     * Reuses the wrapper already mapped for a callback, so registering the same callback twice
     * hands the same wrapper to the CameraManager. The lookup and insert share one lock on
     * compat.a, so concurrent calls cannot create two wrappers for one callback.
     */
    public void registerAvailability(h0.g_2 executor, w.l_2 callback) {
        x.n_2 wrapper;
        x.s_2 compat = (x.s_2) this.extra;
        synchronized (compat.a) {
            wrapper = (x.n_2) compat.a.get(callback);
            if (wrapper == null) {
                wrapper = new x.n_2(executor, callback);
                compat.a.put(callback, wrapper);
            }
        }
        ((CameraManager) this.value).registerAvailabilityCallback(wrapper, compat.b);
    }

    /**
     * Takes a snapshot of the camera map's values under the monitor that addCameras holds, so
     * later additions do not change the returned set.
     */
    public LinkedHashSet copyValues() {
        LinkedHashSet linkedHashSet;
        synchronized (this.value) {
            linkedHashSet = new LinkedHashSet(((LinkedHashMap) this.extra).values());
        }
        return linkedHashSet;
    }

    // case 23
    public TypedHolder(int first, int second, int third) {
        this.kind = 23;
        // Three ints get 0.0f, 0.5f and 1.0f, in the same layout as the two-int constructor.
        this.value = new int[]{first, second, third};
        this.extra = new float[]{0.0f, 0.5f, 1.0f};
    }

    /**
     * Sorts the pending nodes with e3.h1_2.b, copies them into a reusable scratch array and calls
     * g() on the pending list. It then walks the copy from last to first, passing each node with
     * H0 set to updateDirtyNodes.
     */
    public void flushNodes() {
        u1.e_2 pending = (u1.e_2) this.value;
        Object[] items = pending.a;
        int size = pending.c;
        int index = 0;
        Arrays.sort(items, 0, size, e3.h1_2.b);
        int count = pending.c;
        e3.c0_2[] buffer = (e3.c0_2[]) this.extra;
        // The cached buffer is reused only if it can hold every node; otherwise max(16, count)
        // slots are allocated. For example, 20 pending nodes with a 16-slot buffer give a new
        // 20-slot array.
        if (buffer == null || buffer.length < count) {
            buffer = new e3.c0_2[Math.max(16, count)];
        }
        // extra stays null while the buffer is in use, so a nested flush during the walk allocates
        // its own buffer instead of overwriting this one.
        this.extra = null;
        for (; index < count; index++) {
            buffer[index] = (e3.c0_2) pending.a[index];
        }
        pending.g();
        count--;
        for (; -1 < count; count--) {
            e3.c0_2 node = buffer[count];
            node.getClass();
            if (node.H0) {
                updateDirtyNodes(node);
            }
            // Each slot is nulled after use, so the cached buffer holds no node references between
            // flushes.
            buffer[count] = null;
        }
        this.extra = buffer;
    }

    /**
     * Converts CameraAccessException into the compat exception, as openCamera2 does.
     */
    public CameraCharacteristics getCharacteristics(String str) throws CameraAccessExceptionCompat {
        try {
            return ((CameraManager) this.value).getCameraCharacteristics(str);
        } catch (CameraAccessException e) {
            throw CameraAccessExceptionCompat.e(e);
        }
    }

    public Set getEmptySet() throws CameraAccessExceptionCompat {
        return Collections.EMPTY_SET;
    }

    // Notifies the nodes carrying flag 0x100 of an idle node, then recurses into its children.
    public static void updateDirtyNodes(e3.c0_2 node) {
        // Nodes whose I0 is zero or less are skipped completely: H0 is not cleared and their
        // children are not visited.
        if (node.I0 > 0) {
            e3.y_2 state = node.C0.c;
            e3.y_2 idle = e3.y_2.Idle;
            int index = 0;
            // Delivery only happens for an Idle node that passes the other checks; either way H0
            // is then cleared and the children are visited.
            if (state == idle && !node.m() && !node.n() && !node.J0 && node.G()) {
                j2.i_2 head = node.B0.f;
                // The chain is scanned only while head.d_3 has bit 256, and the test at the end of
                // each pass stops the scan at the first entry whose d_3 lacks it.
                if ((head.d_3 & 256) != 0) {
                    for (; head != null; head = head.f) {
                        if ((head.c & 256) != 0) {
                            j2.i_2 current = head;
                            u1.e_2 stack = null;
                            // Depth-first walk without recursion. An e3.j_2 receives O(...). An
                            // e3.g_2 with bit 256 is expanded into its flagged children; a single
                            // child is followed directly, while two or more go onto a lazily made
                            // stack, and e3.h_2.s pops the next entry.
                            while (current != null) {
                                if (current instanceof e3.j_2) {
                                    e3.j_2 target = (e3.j_2) current;
                                    target.O(e3.h_2.t(target, 256));
                                } else if ((current.c & 256) != 0 && current instanceof e3.g_2) {
                                    j2.i_2 child = ((e3.g_2) current).p;
                                    int count = 0;
                                    for (; child != null; child = child.f) {
                                        if ((child.c & 256) != 0) {
                                            // Example: with flagged children A and B, A becomes
                                            // current at count 1; at B, A is pushed and current
                                            // cleared, then B is pushed, so both are popped later.
                                            if (++count == 1) {
                                                current = child;
                                            } else {
                                                if (stack == null) {
                                                    stack = new u1.e_2(new j2.i_2[16]);
                                                }
                                                if (current != null) {
                                                    stack.b(current);
                                                    current = null;
                                                }
                                                stack.b(child);
                                            }
                                        }
                                    }
                                    // Exactly one flagged child: keep walking from it without
                                    // popping the stack.
                                    if (count == 1) {
                                        continue;
                                    }
                                }
                                current = e3.h_2.s(stack);
                            }
                        }
                        if ((head.d_3 & 256) == 0) {
                            break;
                        }
                    }
                }
            }
            node.H0 = false;
            u1.e_2 children = node.w();
            Object[] childArray = children.a;
            int size = children.c;
            // Recursion depth equals the depth of the node tree.
            for (; index < size; index++) {
                updateDirtyNodes((e3.c0_2) childArray[index]);
            }
        }
    }

    /**
     * Takes extra before value, unlike the three-argument constructor; the boolean only selects
     * this overload.
     */
    public TypedHolder(int kind, Object extra, Object value, boolean unused) {
        this.kind = kind;
        this.extra = extra;
        this.value = value;
    }

    /**
     * Accepts x in [0, a - 1] but y only in (0, b - 1] of the bit matrix. With a = 21, x = 20.0
     * passes and 20.5 fails, and y = 0.0 always fails.
     */
    public boolean isInsideBounds(df.m point) {
        float pointX = point.a;
        if (pointX >= 0.0f) {
            hf.b_2 bitMatrix = (hf.b_2) this.value;
            if (pointX <= bitMatrix.a - 1) {
                float pointY = point.b;
                if (pointY > 0.0f && pointY <= bitMatrix.b - 1) {
                    return true;
                }
            }
        }
        return false;
    }

    public TypedHolder(int kind, Object value, Object extra) {
        this.kind = kind;
        this.value = value;
        this.extra = extra;
    }

    // Walks the line between the two points and counts how often the bit value changes.
    public int countLineTransitions(df.m from, df.m to) {
        // Both points are truncated to ints, and the end y is clamped to b - 1.
        int fromX = (int) from.a;
        int fromY = (int) from.b;
        int toX = (int) to.a;
        hf.b_2 bitMatrix = (hf.b_2) this.value;
        int height = bitMatrix.b;
        int xStep = 1;
        int toY = Math.min(height - 1, (int) to.b);
        int dy = Math.abs(toY - fromY);
        int dx = Math.abs(toX - fromX);
        int transitions = 0;
        // For steep lines x and y are swapped, so the loop always steps along the longer axis;
        // each read swaps them back.
        boolean steep = dy > dx;
        if (steep) {
            int swap = fromX;
            fromX = fromY;
            fromY = swap;
            int swapTo = toX;
            toX = toY;
            toY = swapTo;
        }
        int deltaX = Math.abs(toX - fromX);
        int deltaY = Math.abs(toY - fromY);
        // error starts at -deltaX/2 and gains deltaY per step, and y moves one step each time it
        // turns positive. Example: (0,0) to (4,2) gives error -2, 0, then 2 (y becomes 1, error
        // -2), 0, then 2 (y becomes 2). The end point is never sampled.
        int error = -deltaX / 2;
        int yStep = fromY < toY ? 1 : -1;
        if (fromX >= toX) {
            xStep = -1;
        }
        // A transition is counted each time a sampled bit differs from the previous one.
        boolean previous = bitMatrix.b(steep ? fromY : fromX, steep ? fromX : fromY);
        for (; fromX != toX; fromX += xStep) {
            boolean current = bitMatrix.b(steep ? fromY : fromX, steep ? fromX : fromY);
            if (current != previous) {
                transitions++;
                previous = current;
            }
            error += deltaY;
            if (error > 0) {
                // Returns early instead of stepping y past its end value.
                if (fromY == toY) {
                    return transitions;
                }
                fromY += yStep;
                error -= deltaX;
            }
        }
        return transitions;
    }

    /**
     * Moves 1/(steps + 1) of the way from "from" to "to" in a single step. From (0,0) to (10,20)
     * with steps 4 gives (2,4). steps = -1 divides by zero, giving infinite or NaN coordinates.
     */
    public static df.m interpolatePoint(df.m from, df.m to, int steps) {
        float toX = to.a;
        float fromX = from.a;
        float divisor = steps + 1;
        float toY = to.b;
        float fromY = from.b;
        return new df.m(fromX + ((toX - fromX) / divisor), fromY + ((toY - fromY) / divisor));
    }

    /**
     * Moves the point one unit away from the target on each axis, and equal coordinates count as
     * not less, so they move +1. Point (5,5) with target (10,3) gives (4,6).
     */
    public static df.m nudgePoint(df.m point, float targetX, float targetY) {
        float pointX = point.a;
        float pointY = point.b;
        float nudgedX = pointX < targetX ? pointX - 1.0f : pointX + 1.0f;
        float nudgedY = pointY < targetY ? pointY - 1.0f : pointY + 1.0f;
        return new df.m(nudgedX, nudgedY);
    }

    /**
     * Throws NullPointerException on a null book before anything is saved. The database insert
     * runs even when the name filter then rejects the book, and a rejected book returns without
     * sending anything to the channel.
     */
    public void offerBook(SearchBook searchBook) {
        searchBook.getClass();
        searchBook.releaseHtmlData();
        AppContext.getAppDb().getSearchBookDao().insert(searchBook);
        BookSearch bookSearch = (BookSearch) this.value;
        List results = bookSearch.results;
        // An empty search key accepts every book; otherwise ws.l_2.a0 decides on name and key,
        // with false as its last argument.
        if (bookSearch.searchKey.length() == 0) {
            results.add(searchBook);
        } else {
            if (!ws.l_2.a0(searchBook.getName(), bookSearch.searchKey, false)) {
                return;
            }
            results.add(searchBook);
        }
        try { ((ProducerScope) this.extra).offer(new List[]{results}); } catch (Throwable closedCause) { }
    }

    // case 6
    public TypedHolder(f4.d_2 extra) {
        this.kind = 6;
        this.extra = extra;
    }

    /**
     * Caches the first manager found in extra. When none is found, it reports through i6.n_2.x and
     * returns null, and the next call tries the lookup again.
     */
    public AutofillManager getAutofillManager() {
        AutofillManager autofillManager = (AutofillManager) this.extra;
        if (autofillManager == null) {
            autofillManager = (AutofillManager) ((Context) this.value).getSystemService(AutofillManager.class);
            if (autofillManager != null) {
                this.extra = autofillManager;
            } else {
                i6.n_2.x("Could not locate AutofillManager from context");
            }
        }
        return autofillManager;
    }

    /**
     * Does nothing below API level 27, and on 27 or above the manager is fetched, or cached,
     * before the call.
     */
    public void setAutofillFlag(View view, int ugh, boolean currentState) {
        if (Build.VERSION.SDK_INT >= 27) {
            k2.g_2.a(view, getAutofillManager(), ugh, currentState);
        }
    }

    // case 8
    public TypedHolder(hh.a1_2 view) {
        this.kind = 8;
        this.value = view;
        this.extra = view.b.f(0).e(null).c(true);
    }

    // case 27
    public TypedHolder(f0.d0_2 camera2CameraInfoImpl) {
        this.kind = 27;
        this.value = camera2CameraInfoImpl;
        z5.d0_2 liveData = new z5.f0_2();
        this.extra = liveData;
        liveData.k(new d0.d_2(5, null));
    }

    // case 29
    public TypedHolder(Context context, x.s_2 x) {
        this.kind = 29;
        // The CameraManager comes from the "camera" system service; x provides the callback map
        // and the handler used by openCamera2, registerAvailability and unregisterAvailability.
        this.value = (CameraManager) context.getSystemService("camera");
        this.extra = x;
    }

}
