/*
 * Runnable that carries one of many unrelated deferred actions, chosen by kind, each with a target
 * and an argument whose types depend on that kind. run casts target and argument to the types its
 * branch expects, so a mismatched pair throws ClassCastException only when the task runs. The
 * branches cover preference loading for a view node, camera surface setup and teardown, proxy
 * changes reported to native code, media player and metrics events, download progress callbacks,
 * screen orientation and fragment view handling.
 */
package app.cover;

import J.N;

import app.export.y1_2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.hardware.camera2.TotalCaptureResult;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.net.ConnectivityManager;
import android.net.ProxyInfo;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Handler;
import android.util.ArrayMap;
import android.util.Size;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.view.PreviewView;

import app.delegate.l1_2;

import f0.o1_2;
import f0.q1_2;
import f0.x1_2;

import app.parse.FileUtils;

import io.legado.app.ui.widget.dialog.BottomWebViewDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import org.chromium.net.ProxyChangeListener;

public final class DispatchTask implements Runnable {

    /**
     * Selects the branch in run. Values 0 to 28 each have their own branch, and any other value
     * runs the fragment branch at the end.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * Fixed to kind 28, so the task only forwards target and argument to w5.t0_2.j. The first
     * parameter is not stored.
     */
    public DispatchTask(w5.t0_2 unused, View target, Rect argument) {
        this.kind = 28;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ComposeViewNode viewNode = (ComposeViewNode) this.target;
                String token = (String) this.argument;
                // The stored preference for token, or null when none is stored, is applied before
                // the view model task starts.
                viewNode.applyValue(token, FileUtils.getPrefString(d5.l_2.d(), token, null));
                base.ViewModelTasks.execute(
                    (SharedViewModel) viewNode.viewModelLazy.getValue(),
                    null,
                    null,
                    new lj.d_2(2, null, 4),
                    31);
                return;
            }
            case 1: {
                o0.e_2 imageReader = (o0.e_2) this.target;
                l1_2 request = (l1_2) this.argument;
                // e is incremented before the surface is built, so it counts every request this
                // branch handles.
                int count = imageReader.e;
                imageReader.e = count + 1;
                o0.c_2 key = imageReader.a;
                boolean secondary = request.e;
                Size newSize = request.b;
                p0.i_2.d(key.a, true);
                p0.i_2.c(key.c);
                // SurfaceTexture takes an OpenGL texture name. request.e picks which of key's two
                // names backs the new surface: n when true, o when false.
                int cameraNum = secondary ? key.n : key.o;
                SurfaceTexture texture = new SurfaceTexture(cameraNum);
                // The buffer size follows the requested size, so a 1920x1080 request gives a
                // 1920x1080 buffer.
                texture.setDefaultBufferSize(newSize.getWidth(), newSize.getHeight());
                Surface surface = new Surface(texture);
                // The surface goes to the request together with imageReader.c and an o0.d_2 that
                // holds imageReader, texture and surface.
                request.a(
                    surface,
                    imageReader.c,
                    new o0.d_2(imageReader, texture, surface));
                // Only the texture built from o gets a frame listener. The secondary texture is
                // stored in i and receives none.
                if (secondary) {
                    imageReader.i = texture;
                    return;
                }
                imageReader.j = texture;
                SurfaceTexture extraOps = imageReader.j;
                // This overload takes a Handler, so frame callbacks reach imageReader on the
                // thread of imageReader.d.
                extraOps.setOnFrameAvailableListener(imageReader, imageReader.d);
                return;
            }
            case 2: {
                o0.e_2 imageReader = (o0.e_2) this.target;
                n0.k_2 surfaceOutput = (n0.k_2) this.argument;
                // The surface from the output is registered with imageReader.a and stored in h
                // under the output, so later code can find a surface from its output.
                Surface surface = surfaceOutput.f(imageReader.c, new j0.d_2(2, imageReader, surfaceOutput));
                imageReader.a.g(surface);
                imageReader.h.put(surfaceOutput, surface);
                return;
            }
            case 3: {
                qy.n_2 owner = (qy.n_2) this.target;
                Runnable runnable = (Runnable) this.argument;
                // When owner.j is false the runnable is dropped, not queued.
                if (owner.j) {
                    runnable.run();
                }
                return;
            }
            case 4: {
                ProxyChangeListener proxyChangeListener = (ProxyChangeListener) this.target;
                Intent intent = (Intent) this.argument;
                // getDefaultProxy returns null when no proxy is set, and that case becomes
                // qy.o_2.e below.
                qy.o_2 defaultProxy = qy.o_2.a(
                        ((ConnectivityManager) e5.c_2.a.getSystemService("connectivity")).getDefaultProxy());
                qy.o_2 normalizedProxy = null;
                if (defaultProxy == null) {
                    normalizedProxy = qy.o_2.e;
                } else if (Build.VERSION.SDK_INT >= 29 &&
                        defaultProxy.a.equals("localhost") &&
                        defaultProxy.b == -1) {
                    // Reached on API 29 and up when the default proxy has a equal to localhost and
                    // b equal to -1. The settings are then read from the intent's PROXY_INFO extra
                    // instead.
                    BaseBundle extras = intent.getExtras();
                    qy.o_2 extraProxy = null;

                    if (extras != null) {
                        ProxyInfo proxyInfo = (ProxyInfo) extras.get("android.intent.extra.PROXY_INFO");
                        extraProxy =
                                qy.o_2.a(proxyInfo);
                    }
                    Locale locale = Locale.US;
                    defaultProxy.toString();
                    Objects.toString(extraProxy);
                    // When the extra is present, the result combines the extra's b and a with the
                    // default's c and d. Without it normalizedProxy stays null, so the second
                    // native call below is made.
                    if (extraProxy != null) {
                        normalizedProxy =
                                new qy.o_2(
                                        extraProxy.b,
                                        extraProxy.a,
                                        defaultProxy.c,
                                        defaultProxy.d);
                    }
                } else {
                    normalizedProxy = defaultProxy;
                }
                long j = proxyChangeListener.c;
                // When c is 0 nothing is reported. Otherwise N.MyoFZt$2 receives the four proxy
                // fields, or N.MCIk73GZ is called when there is no proxy.
                if (j != 0) {
                    if (normalizedProxy != null) {
                        N.MyoFZt$2(
                                j,
                                proxyChangeListener,
                                normalizedProxy.a,
                                normalizedProxy.b,
                                normalizedProxy.c,
                                normalizedProxy.d);
                        return;
                    }
                    N.MCIk73GZ(j, proxyChangeListener);
                    return;
                }
                return;
            }
            case 5: {
                ProxyChangeListener.ProxyReceiver proxyReceiver = (ProxyChangeListener.ProxyReceiver) this.target;
                Intent intent = (Intent) this.argument;
                int receiverFlag = ProxyChangeListener.ProxyReceiver.b;
                ProxyChangeListener proxyChangeListener = proxyReceiver.this$0;
                qy.o_2 customProxy = null;
                // Unlike kind 4, this reads the proxy only from the intent extra, with no
                // ConnectivityManager lookup and no localhost check.
                BaseBundle extras = intent.getExtras();
                if (extras != null) {
                    ProxyInfo proxyInfo = (ProxyInfo) extras.get("android.intent.extra.PROXY_INFO");
                    customProxy =
                            qy.o_2.a(proxyInfo);
                }
                long j = proxyChangeListener.c;
                if (j != 0) {
                    if (customProxy != null) {
                        N.MyoFZt$2(
                                j,
                                proxyChangeListener,
                                customProxy.a,
                                customProxy.b,
                                customProxy.c,
                                customProxy.d);
                        return;
                    }
                    N.MCIk73GZ(j, proxyChangeListener);
                    return;
                }
                return;
            }
            case 6: {
                s6.x_2 audioPlayer = (s6.x_2) this.target;
                n8.w_2 eventTime = (n8.w_2) this.argument;
                // D drops by the count in eventTime.c, and the rest only runs once D reaches 0.
                // For example, D of 3 and c of 1 leave 2, so this event only records E and F.
                audioPlayer.D -= eventTime.c;
                if (eventTime.d) {
                    audioPlayer.E = eventTime.e;
                    audioPlayer.F = true;
                }
                if (audioPlayer.D == 0) {
                    i6.m0_2 timeline = ((s6.t0_2) eventTime.f).a;
                    // X and Y are reset to -1 and 0 only when the previous timeline W.a fails p()
                    // and the new timeline passes it.
                    if (!audioPlayer.W.a.p() && timeline.p()) {
                        audioPlayer.X = -1;
                        audioPlayer.Y = 0;
                    }
                    if (!timeline.p()) {
                        List asList = Arrays.asList(((s6.x0_2) timeline).h);
                        // Each entry of p receives the timeline at the same index, so both lists
                        // must be the same size. That condition goes to l6.b_2.j first.
                        l6.b_2.j(asList.size() == audioPlayer.p.size());
                        for (int index = 0; index < asList.size(); index++) {
                            ((s6.w_2) audioPlayer.p.get(index)).b = (i6.m0_2) asList.get(index);
                        }
                    }
                    // j keeps -9223372036854775807L unless a discontinuity is flagged below.
                    long j = -9223372036854775807L;
                    boolean positionDiscontinuity = false;
                    if (audioPlayer.F) {
                        // A discontinuity counts only when an event set F and either b or d
                        // differs from W's b and s.
                        if (!((s6.t0_2) eventTime.f).b.equals(audioPlayer.W.b) || ((s6.t0_2) eventTime.f).d != audioPlayer.W.s) {
                            positionDiscontinuity = true;
                        }
                        if (positionDiscontinuity) {
                            if (timeline.p() || ((s6.t0_2) eventTime.f).b.b()) {
                                j = ((s6.t0_2) eventTime.f).d;
                            } else {
                                s6.t0_2 position = (s6.t0_2) eventTime.f;
                                // Otherwise g fills audioPlayer.o for period a, and o.e is added
                                // to d. For example, d of 5000 and o.e of 2000 give 7000.
                                timeline.g(position.b.a, audioPlayer.o);
                                j = position.d + audioPlayer.o.e;
                            }
                        }
                    } else {
                        j = -9223372036854775807L;
                    }
                    // F is cleared before N, so a later batch only sees a discontinuity that its
                    // own events request.
                    audioPlayer.F = false;
                    audioPlayer.N((s6.t0_2) eventTime.f, 1,
                            positionDiscontinuity, audioPlayer.E, j, -1, false);
                    return;
                }
                return;
            }

            case 7: {
                q.j_2 holder = (q.j_2) this.target;
                Bitmap bitmap = (Bitmap) this.argument;
                ka.a_2 consumer = (ka.a_2) holder.b;
                // Kinds 7 and 8 share q.j_2 as target but read its field b as different types: a
                // ka.a_2 here and a PreviewView in kind 8.
                consumer.c(bitmap);
                return;
            }
            case 8: {
                q.j_2 holder = (q.j_2) this.target;
                l1_2 request = (l1_2) this.argument;
                PreviewView previewView = (PreviewView) holder.b;
                previewView.l.e(request);
                return;
            }
            case 9: {
                t0.s_2 processor = (t0.s_2) this.target;
                l1_2 currentRequest = (l1_2) this.argument;
                l1_2 pending = processor.h;
                // This is an identity comparison, so h and g are cleared only when the finished
                // request is the one still pending. l is released and nulled in every case.
                if (pending != null && pending == currentRequest) {
                    processor.h = null;
                    processor.g = null;
                }
                y1_2 output = processor.l;
                if (output != null) {
                    output.b();
                    processor.l = null;
                }
                return;
            }
            case 10: {
                // Kinds 10 to 14 each forward one media metrics event to the t6.f_2 method that
                // matches the event class.
                t6.f_2 listener = (t6.f_2) this.target;
                listener.i(
                        (TrackChangeEvent) this.argument);
                return;
            }
            case 11: {
                t6.f_2 listener = (t6.f_2) this.target;
                listener.f(
                        (NetworkEvent) this.argument);
                return;
            }
            case 12: {
                t6.f_2 listener = (t6.f_2) this.target;
                listener.g(
                        (PlaybackErrorEvent) this.argument);
                return;
            }
            case 13: {
                t6.f_2 listener = (t6.f_2) this.target;
                listener.e(
                        (PlaybackMetrics) this.argument);
                return;
            }
            case 14: {
                t6.f_2 listener = (t6.f_2) this.target;
                listener.h(
                        (PlaybackStateEvent) this.argument);
                return;
            }
            case 15: {
                tj.c_2 progressBody = (tj.c_2) this.target;
                tj.b_2 progress = (tj.b_2) this.argument;
                rt.a_2 progressOwner = progressBody.b;
                String source = progressBody.a;
                long bytesRead = progress.a;
                long contentLength = progressBody.c.contentLength();
                progressOwner.getClass();
                source.getClass();
                ConcurrentHashMap concurrentHashMap = tj.a_2.a;
                kotlin.jvm.functions.Function4 success = null;
                // No callback is looked up for an empty source key or an empty listener map. A
                // missing entry also ends the branch without a report.
                if (source.length() != 0) {
                    ConcurrentHashMap listeners = tj.a_2.a;
                    if (!listeners.isEmpty()) {
                        success = (kotlin.jvm.functions.Function4) listeners.get(source);
                    }
                }
                if (success == null) {
                    return;
                }
                // The percentage is bytesRead over contentLength times 100, truncated, so 512 of
                // 2048 gives 25. A contentLength of -1 makes it negative: 500 bytes gives -50000,
                // which the check below turns into 0 with done set.
                int rawPercent = (int) (((float) bytesRead) * 1.0f / ((float) contentLength) * 100.0f);
                boolean reachedEnd = rawPercent >= 100;
                int percent = 0;
                boolean done = true;
                // Values of -100 or less give percent 0 and done true. Values above -100 pass
                // through unchanged, with done true from 100 upward.
                if (rawPercent > -100) {
                    percent = rawPercent;
                    done = reachedEnd;
                }
                success.invoke(
                        done,
                        percent,
                        bytesRead,
                        contentLength);
                // tj.a_2.a(source) runs only after the callback has been invoked with done true.
                if (done) {
                    tj.a_2.a(source);
                    return;
                }
                return;
            }
            case 16: {
                u4.b_2 callback = (u4.b_2) this.target;
                Typeface typeface = (Typeface) this.argument;
                callback.i(
                        typeface);
                return;
            }
            case 17: {
                fj.s0_2 dispatcher = (fj.s0_2) this.target;
                // waits until the lock is free
                synchronized ((s6.f_2) this.argument) {
                }
                s6.u_2 listener = (s6.u_2) dispatcher.c;
                String tag = l6.z_2.a_4;
                t6.c_2 analyticsCollector = listener.a.s;
                // The collector builds the event time with D from d.e, and G then sends it with id
                // 1013 and a new si.a_2.
                analyticsCollector.G(analyticsCollector.D((z6.z_2) analyticsCollector.d.e),
                        1013,
                        new si.a_2());
                return;
            }
            case 18: {
                u6.v_2 sink = (u6.v_2) this.target;
                u6.h_2 config = (u6.h_2) this.argument;
                fj.s0_2 dispatcher =
                        ((u6.w_2) sink.b).y1;
                Handler handler = (Handler) dispatcher.b;
                // If the dispatcher has no handler, the config is dropped. Otherwise u6.g_2 runs
                // later on the handler's thread instead of here.
                if (handler != null) {
                    handler.post(new u6.g_2(
                            dispatcher, config, 2));
                }
                return;
            }
            case 19: {
                Runnable runnable = (Runnable) this.target;
                l.p_2 asyncIDialog = (l.p_2) this.argument;
                try {
                    runnable.run();
                    return;
                } finally {
                    asyncIDialog.a();
                }
            }
            case 20: {
                BottomWebViewDialog bottomWebViewDialog = (BottomWebViewDialog) this.target;
                String value = (String) this.argument;
                Activity activity =
                        bottomWebViewDialog.getActivity();
                // Without an attached activity the request is ignored.
                if (activity != null) {
                    int orientation;
                    // A null value throws NullPointerException from the string switch. The numbers
                    // are ActivityInfo orientation constants: landscape maps to 6, which lets the
                    // sensor pick either side; landscape-primary is 0 and landscape-secondary is
                    // 8; portrait and portrait-primary are 1. Any, unlock and unspecified all map
                    // to 4, and unknown strings map to -1.
                    switch (value) {
                        case "any": orientation = 4; break;
                        case "unlock": orientation = 4; break;
                        case "portrait": orientation = 1; break;
                        case "landscape": orientation = 6; break;
                        case "portrait-primary": orientation = 1; break;
                        case "portrait-secondary": orientation = 9; break;
                        case "landscape-primary": orientation = 0; break;
                        case "landscape-secondary": orientation = 8; break;
                        case "unspecified": orientation = 4; break;
                        default:
                            orientation = -1;
                            break;
                    }
                    activity.setRequestedOrientation(
                            orientation);
                    return;
                }
                return;
            }
            case 21: {
                w.g_2 control = (w.g_2) this.target;
                androidx.concurrent.futures.b_2 completer = (androidx.concurrent.futures.b_2) this.argument;
                // The session update id is read before the waiting future is built, and k receives
                // a w.e_2 that pairs that id with the new completer.
                long sessionUpdateId = control.v();
                androidx.concurrent.futures.b_2 sessionCompleter = new androidx.concurrent.futures.b_2();
                sessionCompleter.c = new e4.j_2();
                e4.i_2 sessionFuture = new e4.i_2(sessionCompleter);
                sessionCompleter.b = sessionFuture;
                // The completer's tag starts as the class w.d_2. It becomes a label such as
                // waitForSessionUpdateId:42 only if k returns normally.
                sessionCompleter.a = w.d_2.class;
                try {
                    control.k(new w.e_2(
                            sessionUpdateId, sessionCompleter));
                    sessionCompleter.a = "waitForSessionUpdateId:" + sessionUpdateId;
                } catch (Exception e) {
                    // If k throws, the new future fails with that exception instead of staying
                    // pending.
                    sessionFuture.a(e);
                }
                // This call runs whether k succeeded or threw, so the caller's completer is handed
                // the session future in both cases.
                i0.i_2.e(
                        true,
                        sessionFuture,
                        completer,
                        h0.a_2.a());
                return;
            }
            case 22: {
                w.g_2 control = (w.g_2) this.target;
                f0.j_2 callback = (f0.j_2) this.argument;
                // The callback is removed from both the HashSet b and the ArrayMap c of control.x.
                // Removing a callback that is absent changes neither.
                t0.c_2 callbacks = control.x;
                ((HashSet) callbacks.b).remove(callback);
                ((ArrayMap) callbacks.c).remove(callback);
                return;
            }
            case 23: {
                a0.i_2 listenerSet = (a0.i_2) this.target;
                TotalCaptureResult totalCaptureResult = (TotalCaptureResult) this.argument;
                // Listeners whose a returns true are gathered first and removed after the loop,
                // because removing from the HashSet while iterating it would throw
                // ConcurrentModificationException.
                HashSet set = new HashSet();
                Object listeners = listenerSet.b;
                Iterator it = ((HashSet) listeners).iterator();
                while (it.hasNext()) {
                    w.f_2 listener = (w.f_2) it.next();
                    if (listener.a(totalCaptureResult)) {
                        set.add(listener);
                    }
                }
                if (!set.isEmpty()) {
                    ((HashSet) listeners).removeAll(set);
                    return;
                }
                return;
            }
            case 24: {
                o1_2 observer = (o1_2) this.target;
                q1_2 state = (q1_2) this.argument;
                observer.a(state);
                return;
            }
            case 25: {
                Surface surface = (Surface) this.target;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.argument;
                // Both objects are released, surface first, so neither may be used after this
                // runs.
                surface.release();
                surfaceTexture.release();
                return;
            }
            case 26: {
                w.p_2 camera = (w.p_2) this.target;
                androidx.concurrent.futures.b_2 completer = (androidx.concurrent.futures.b_2) this.argument;
                w.n0_2 imageAnalysisAbstractAnalyzer = camera.w_3;
                // Without an analyzer use case the completer gets FALSE. Otherwise it gets the
                // result of camera.a.h for the id that w.p_2.w derives.
                if (imageAnalysisAbstractAnalyzer == null) {
                    completer.a(Boolean.FALSE);
                    return;
                }
                String useCaseId = w.p_2.w(imageAnalysisAbstractAnalyzer);
                completer.a(camera.a.h(useCaseId));
                return;
            }
            case 27: {
                w.p_2 camera = (w.p_2) this.target;
                String str = (String) this.argument;
                camera.t("Use case " + str + " INACTIVE");
                LinkedHashMap linkedHashMap = camera.a.a;
                // A missing key is skipped. An existing entry has f cleared and is removed only
                // when e is also false. K runs in every case.
                if (linkedHashMap.containsKey(str)) {
                    x1_2 attachInfo = (x1_2) linkedHashMap.get(str);
                    attachInfo.f = false;
                    if (!attachInfo.e) {
                        linkedHashMap.remove(str);
                    }
                }
                camera.K();
                return;
            }
            case 28: {
                w5.t0_2.j((View) this.target, (Rect) this.argument);
                return;
            }
            default: {

                androidx.fragment.app.g_2 fragmentLayoutContainer =
                        (androidx.fragment.app.g_2) this.target;
                ViewGroup viewGroup = (ViewGroup) this.argument;
                // getClass acts as a null check, so a null viewGroup throws NullPointerException
                // before the loop.
                viewGroup.getClass();
                ArrayList<w5.j_2> arrayList = (ArrayList<w5.j_2>) fragmentLayoutContainer.c;
                for (w5.j_2 operation : arrayList) {
                    androidx.fragment.app.f0_2 fragmentStateManager = operation.a;
                    View view = fragmentStateManager.c.getView();
                    // Operations whose fragment has no view are skipped. The others pass their
                    // state manager's a, the view and viewGroup to ub.a_2.a.
                    if (view != null) {
                        ub.a_2.a(fragmentStateManager.a, view, viewGroup);
                    }
                }
                return;
            }
        }
    }

    /**
     * General constructor. kind picks the branch in run, and target and argument must match the
     * types that branch casts them to.
     */
    public DispatchTask(int i, Object target, Object argument) {
        this.kind = i;
        this.target = target;
        this.argument = argument;
    }
}
