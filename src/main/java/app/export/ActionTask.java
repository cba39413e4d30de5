/*
 * Packs many small deferred actions into one Function0. A constructor records a kind code and up
 * to three captured values, and invoke() switches on that code and casts the values back to the
 * types its branch expects. The three slots mean different things for each kind, so the
 * constructor used must put each value where its branch reads it. Branches include loading speech
 * audio, reading a picked file, cleaning TLS certificate chains, and updating layout and
 * composition state. Kinds 3 and above run inside a try block whose Throwables are rethrown
 * unchecked.
 */
package app.export;

import android.content.Context;
import android.net.Uri;

import androidx.compose.ui.platform.AbstractComposeView;

import com.google.android.material.card.MaterialCardView;
import com.moread.reader.R;

import app.elrovik.TtsLoadTask;
import app.explore.ExploreContainerDelegate;
import app.adapter.BindingViewHolder;
import d2.AtomicInt;
import d2.RunnableTask;
import app.core.Holder;
import app.parse.AppUtils;
import app.parse.FileUtils;
import app.parse.SafDocument;
import app.ui.binding.ExploreViewHolder;
import okhttp3.internal.tls.CertificateChainCleaner;
import kotlin.Unit;
import nostr.ReviewDetailItem;
import app.reader.BottomSheetFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import zf.Flags;

import io.legado.app.data.entities.Book;
import io.legado.app.data.entities.HttpTTS;
import io.legado.app.service.HttpReadAloudService;
import io.legado.app.ui.book.info.BookInfoActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicInteger;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;

import okhttp3.Address;
import okhttp3.CertificatePinner;
import okhttp3.Handshake;

public final class ActionTask implements Function0 {

    /**
     * Selects the branch of invoke(). Kinds 0 to 14 have their own cases, and any other value
     * falls to the default certificate-cleaning branch.
     */
    public final int kind;
    /**
     * Slot whose type depends on kind. For kinds 0, 10 and 14 it holds a String, and for kind 12
     * it holds the hostname.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Builds kind 12. The pinner goes in second, the chain in third and the hostname in first,
     * which is the order case 12 reads them back.
     */
    public ActionTask(CertificatePinner certificatePinner, List list, String str) {
        this.kind = 12;
        this.second = certificatePinner;
        this.third = list;
        this.first = str;
    }

    /**
     * Puts obj in second and str in first. This is the order used by kinds 0, 10 and 14, which
     * read their String from first.
     */
    public ActionTask(Object obj, String str, Object obj2, int i) {
        this.kind = i;
        this.second = obj;
        this.first = str;
        this.third = obj2;

    }

    /**
     * General form that keeps the argument order: obj, obj2 and obj3 go into first, second and
     * third.
     */
    public ActionTask(int i, Object obj, Object obj2, Object obj3) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Builds kind 11. The fourth argument is not stored.
     */
    public ActionTask(t1.z_2 composer, x1.a_2 table, w1.g_2 state, t1.j0_2 unused) {
        this.kind = 11;
        this.first = composer;
        this.second = table;
        this.third = state;

    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Returns a stream of synthesized audio for str, or a stream from a bundled raw
            // resource when the text is empty or no stream was produced.
            case 0:
                String str = (String) this.first;
                HttpReadAloudService this_with = (HttpReadAloudService) this.second;
                HttpTTS httpTts = (HttpTTS) this.third;
                int serviceInit = HttpReadAloudService.Q0;
                InputStream response = null;
                if (str.length() != 0) {
                    Object local;
                    try {
                        // Blocks the calling thread until the load finishes. It is tied to the Job
                        // of the scope obtained from the service, so cancelling that scope ends
                        // the wait with an exception.
                        local = (InputStream) BuildersKt.runBlocking(z5.v0_2.g(this_with).b.get(Job.Key), new TtsLoadTask(this_with, httpTts, str, null, 3));
                    } catch (Throwable error) {
                        // Wraps the failure as a Result.Failure so the check below sees it instead
                        // of the exception escaping here.
                        local = new kotlin.Result.Failure(error);
                    }
                    Throwable cancellationException = jp.l_2.a(local);
                    // Interruption and cancellation are normal stops, so only other failures mark
                    // the service as being in error.
                    if (cancellationException != null && !(cancellationException instanceof InterruptedException) && !(cancellationException instanceof CancellationException)) {
                        this_with.setError(true);
                    }
                    jp.a_2.e(local);
                    response = (InputStream) local;
                }
                if (response == null) {
                    response = this_with.getResources().openRawResource(R.raw.silent_sound);
                }
                return response;
            case 1:
                ExploreContainerDelegate exploreContainerDelegate = (ExploreContainerDelegate) this.first;
                ExploreViewHolder exploreViewHolder = (ExploreViewHolder) this.second;
                androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder = (BindingViewHolder) this.third;
                MaterialCardView materialCardView = exploreViewHolder.cardView;
                exploreContainerDelegate.showContainerMenu(viewHolder.getLayoutPosition(), materialCardView);
                return Unit.INSTANCE;
            case 2:
                RunnableTask runnableTask = (RunnableTask) this.first;
                Holder holder = (Holder) this.second;
                zp.y_2 countRef = (zp.y_2) this.third;
                runnableTask.run();
                AtomicInteger atomicInteger = (AtomicInt) holder.counter;
                int expected = countRef.a;
                int state;
                int next;
                // Decrement only while bits 27-30 of the counter hold the expected value
                do {
                    state = atomicInteger.get();
                    // Example: with expected = 3 and state = (3 << 27) | 5, the field reads 3, so
                    // next = state - 1. If compareAndSet loses a race, the loop reloads the
                    // counter and tests again.
                    if ((state >>> 27 & 15) == expected) {
                        next = state - 1;
                    } else {
                        next = state;
                    }
                } while (!atomicInteger.compareAndSet(state, next));
                return Unit.INSTANCE;
        }

        try {
            switch (this.kind) {
                case 3:
                    Function2 function2 = (Function2) this.first;
                    zp.a0_2 objectRef = (zp.a0_2) this.second;
                    c3.h_2 target = (c3.h_2) this.third;

                    // Creates the owner's registry on first use so later calls reuse the same
                    // instance.
                    e3.j0_2 owner = (e3.j0_2) objectRef.a;
                    z0.b0_2 registry = owner.m;
                    if (registry == null) {
                        long[] emptyGroup = z0.h0_2.a;
                        registry = new z0.b0_2();
                        owner.m = registry;
                    }

                    // Looks up the entry for target, creating and storing one for this owner if
                    // none exists. Repeated calls with the same target therefore share one entry.
                    Object saved = registry.g(target);
                    if (saved == null) {
                        saved = new e3.h0_2(owner);
                        registry.m(target, saved);
                    }
                    e3.h0_2 savedEntry = (e3.h0_2) saved;
                    // Resets the entry's flag before the callback runs, so the callback always
                    // starts from false.
                    savedEntry.a = false;
                    function2.invoke(savedEntry, target);
                    return Unit.INSTANCE;
                case 4:
                    Function1 callback = (Function1) this.first;
                    e3.b1_2 coordinator = (e3.b1_2) this.second;
                    zp.v_2 changedRef = (zp.v_2) this.third;
                    q2.a0_2 scope = e3.b1_2.T0;
                    // The callback writes into the shared scope. The comparisons below then check
                    // the coordinator's last stored values against what the callback produced.
                    callback.invoke(scope);
                    boolean sameShape = kotlin.jvm.internal.Intrinsics.areEqual(coordinator.G0, scope.o);
                    boolean flagChanged = coordinator.J0 != scope.p;
                    q2.r_2 outline = scope.w = scope.o.a(scope.r, scope.u, scope.t);
                    boolean sameBounds = kotlin.jvm.internal.Intrinsics.areEqual(coordinator.I0, outline.g());
                    // Reports back through changedRef whether the outline bounds differ from the
                    // stored ones.
                    changedRef.a = !sameBounds;
                    if (!sameShape || flagChanged || !sameBounds) {
                        coordinator.G0 = scope.o;
                        coordinator.J0 = scope.p;
                        q2.r_2 shape = scope.w;
                        p2.c_2 rect = p2.c_2.e;
                        p2.c_2 current;
                        // With no outline, or outline bounds that are null, the stored bounds fall
                        // back to the constant p2.c_2.e.
                        if (shape == null || (current = shape.g()) == null) {
                            current = rect;
                        }
                        coordinator.I0 = current;
                        q2.r_2 shape2 = scope.w;
                        if (shape2 != null) {
                            p2.c_2 shapeRect = shape2.g();
                            if (shapeRect != null) {
                                // H0 gets a copy of the outline bounds built from the four values
                                // returned by e00.h_2.D. It keeps the same fallback constant when
                                // there is no outline.
                                z3.i_2 rounded = e00.h_2.D(shapeRect);
                                rect = new p2.c_2(rounded.a, rounded.b, rounded.c, rounded.d);
                            }
                        }
                        coordinator.H0 = rect;
                        if (coordinator.K0 && (flagChanged || coordinator.J0 && !sameShape)) {
                            coordinator.u.C();
                        }
                    }
                    coordinator.K0 = true;
                    return Unit.INSTANCE;
                case 5:
                    f1.l_2 session = (f1.l_2) this.first;
                    f1.z1_2 outcome = (f1.z1_2) this.second;
                    f1.f_2 constraints = (f1.f_2) this.third;

                    // Works through pending requests from the end of the vector. Each one whose
                    // rectangle is null or passes u0 has its continuation resumed with Unit and is
                    // removed. The first one that fails stops the loop and stays queued.
                    d0.h0_2 requests = session.s;
                    while (true) {
                        u1.e_2 vector = (u1.e_2) requests.b;
                        int size = vector.c;
                        if (size == 0) {
                            break;
                        }
                        if (size == 0) {
                            lv.a_2.r("MutableVector is empty.");
                            return null;
                        }
                        size--;
                        p2.c_2 requestRect = (p2.c_2) ((f1.i_2) vector.a[size]).a.invoke();
                        boolean completed = requestRect == null ? true : f1.l_2.u0(session, requestRect, 0L, 0L, 3);
                        if (!completed) {
                            break;
                        }
                        u1.e_2 lastVector = (u1.e_2) requests.b;
                        ((f1.i_2) lastVector.j(lastVector.c - 1)).b.resumeWith(Unit.INSTANCE);
                    }
                    // The pending flag t is cleared only once its own rectangle is non-null and u0
                    // accepts it. Otherwise it stays set for the next call.
                    if (session.t) {
                        p2.c_2 pendingRect = (p2.c_2) session.r.invoke();
                        if (pendingRect != null && f1.l_2.u0(session, pendingRect, 0L, 0L, 3)) {
                            session.t = false;
                        }
                    }
                    outcome.e = session.s0(constraints, 0L);
                    return Unit.INSTANCE;
                case 6:
                    AbstractComposeView abstractComposeView = (AbstractComposeView) this.first;
                    f3.t1_2 listener = (f3.t1_2) this.second;
                    d5.j_2 registered = (d5.j_2) this.third;

                    // Removes both registrations the view holds, the attach-state listener and the
                    // entry in the collection returned by g0.d_2.r.
                    abstractComposeView.removeOnAttachStateChangeListener(listener);
                    g0.d_2.r(abstractComposeView).a.remove(registered);
                    return Unit.INSTANCE;
                case 7:
                    androidx.appcompat.app.AppCompatActivity source = (androidx.appcompat.app.AppCompatActivity) this.first;
                    Uri uri1 = (Uri) this.second;
                    Function2 onRead = (Function2) this.third;

                    // A Uri that AppUtils.getPath cannot turn into a path does nothing, and Unit
                    // is still returned.
                    String path1 = AppUtils.getPath(source, uri1);
                    if (path1 != null) {
                        File file = new File(path1);
                        kotlin.Lazy lazyHolder = SafDocument.documentConstructor;
                        SafDocument result4 = FileUtils.fromFile(file);
                        InputStream fileInputStream = new FileInputStream(file);
                        try {
                            // If the callback throws, e00.h_2.f is called with the stream and the
                            // error before the error propagates. On success the stream is closed
                            // explicitly below.
                            onRead.invoke(result4, (InputStream)fileInputStream);
                        } catch (Throwable error) {
                            try {
                                throw error;
                            } finally {
                                e00.h_2.f(fileInputStream, error);
                            }
                        }
                        // Reached only when the callback returns normally.
                        fileInputStream.close();
                    }
                    return Unit.INSTANCE;
                case 8:
                    androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) this.first;
                    Uri uri = (Uri) this.second;
                    Function2 onFragmentRead = (Function2) this.third;

                    Context requireContext = fragment.requireContext();
                    // Same flow as kind 7, except the Context comes from the fragment.
                    // requireContext throws if the fragment is not attached.
                    String path2 = AppUtils.getPath(requireContext, uri);
                    if (path2 != null) {
                        File file2 = new File(path2);
                        kotlin.Lazy lazyHolder2 = SafDocument.documentConstructor;
                        SafDocument result5 = FileUtils.fromFile(file2);
                        InputStream fileInputStream2 = new FileInputStream(file2);
                        try {
                            onFragmentRead.invoke(result5, (InputStream)fileInputStream2);
                        } catch (Throwable error) {
                            try {
                                throw error;
                            } finally {
                                e00.h_2.f(fileInputStream2, error);
                            }
                        }
                        fileInputStream2.close();
                    }
                    return Unit.INSTANCE;
                case 9:
                    k1.b_2 bringRequest = (k1.b_2) this.first;

                    p2.c_2 resolvePosition = k1.b_2.s0(bringRequest, (e3.b1_2) this.second, (au.v_2) this.third);
                    // No resolved rectangle means there is nothing to return, so the result is
                    // null.
                    if (resolvePosition == null) {
                        return null;
                    }
                    f1.l_2 session2 = bringRequest.o;
                    // A session whose u still equals -1 is reported through h1.a_2.c before the
                    // offset is computed.
                    if (z3.j_2.a(session2.u, -1L)) {
                        h1.a_2.c("Expected BringIntoViewRequester to not be used before parents are placed.");
                    }
                    return resolvePosition.f(session2.w0(resolvePosition, session2.t0(), 0L) ^ 0x8000000080000000L);
                case 10:
                    String str5 = (String) this.first;
                    BookInfoActivity bookInfoActivity = (BookInfoActivity) this.second;
                    Book book = (Book) this.third;
                    int activityInit = BookInfoActivity.y;
                    FileUtils.showInfo(bookInfoActivity, str5, book.getName(), Flags.DEFAULT);
                    return Unit.INSTANCE;
                case 11:
                    t1.z_2 composer = (t1.z_2) this.first;
                    x1.a_2 table = (x1.a_2) this.second;
                    w1.g_2 newState = (w1.g_2) this.third;

                    // Temporarily installs table, newState and null o and v fields, with slots.e
                    // set to false, then runs y(null, null). The nested finally blocks restore
                    // each previous value in reverse order even if y throws.
                    x1.b_2 slots = composer.L;
                    x1.a_2 oldTable = slots.b;
                    try {
                        slots.b = table;
                        w1.g_2 oldState = composer.G;
                        int[] array = composer.o;
                        z0.u_2 value = composer.v;
                        composer.o = null;
                        composer.v = null;
                        try {
                            composer.G = newState;
                            boolean enabled = slots.e;
                            try {
                                slots.e = false;
                                composer.y(null, null);
                            } finally {
                                slots.e = enabled;
                            }
                        } finally {
                            composer.G = oldState;
                            composer.o = array;
                            composer.v = value;
                        }
                    } finally {
                        slots.b = oldTable;
                    }
                    return Unit.INSTANCE;
                case 12:
                    // Without a chain cleaner, the chain in third is returned unchanged. With one,
                    // it is cleaned for the hostname stored in first.
                    return ((CertificatePinner) this.second).getCertificateChainCleaner$okhttp() != null ? ((CertificatePinner) this.second).getCertificateChainCleaner$okhttp().clean((List) this.third, (String) this.first) : (List) this.third;
                case 13:
                    w1.b_2 key = (w1.b_2) this.first;
                    w1.k_2 cursor = (w1.k_2) this.second;
                    x1.h0_2 loader = (x1.h0_2) this.third;

                    // A non-null key first moves the cursor by the distance between the key's
                    // position, c(key), and the current position t.
                    if (key != null) {
                        cursor.a(cursor.c(key) - cursor.t);
                    }
                    List collect = uy.a_2.c(cursor, null, cursor.t, null);
                    i2.c_2 head = (i2.c_2) kp.s_2.v0(collect);
                    // The b value of the element returned by kp.s_2.v0 is passed to the loader.
                    Integer num = head != null ? head.b : null;
                    List load = loader.d(num);
                    // When that value is non-null and the load returned entries, an entry of the
                    // loaded list is rebuilt with the value in its third argument. It is then
                    // joined with the remaining entries before the result is concatenated after
                    // the collected ones.
                    if (num != null && (load.isEmpty() ^ true)) {
                        i2.c_2 lastEntry = (i2.c_2) kp.s_2.l0(load);
                        List rest = kp.s_2.f0(load, 1);
                        load = kp.s_2.z0(jg.b_2.B(new i2.c_2(lastEntry.a, null, num)), rest);
                    }
                    // The result pairs the collected entries followed by the loaded ones with the
                    // loader's f() value.
                    return new i2.a_2(kp.s_2.z0(collect, load), loader.f());
                case 14:
                    BottomSheetFragment bottomSheetFragment = (BottomSheetFragment) this.second;
                    String url = (String) this.first;
                    ReviewDetailItem item = (ReviewDetailItem) this.third;

                    kotlin.reflect.KProperty[] props = BottomSheetFragment.S0;
                    // Binds the review with a null second argument.
                    bottomSheetFragment.bindReview(url, null, item);
                    return Unit.INSTANCE;
                default:
                    CertificatePinner pinner = (CertificatePinner) this.first;
                    Handshake handshake = (Handshake) this.second;
                    Address address = (Address) this.third;

                    // Unlike case 12, there is no null check on the cleaner here. It cleans the
                    // handshake's peer certificates for the address's host.
                    CertificateChainCleaner result = pinner.getCertificateChainCleaner$okhttp();
                    return result.clean(handshake.peerCertificates(), address.url().host());
            }
        } catch (Throwable error) {
            // Checked exceptions, such as those from opening or closing the files in kinds 7 and
            // 8, leave invoke() unchanged even though it declares none.
            throw rethrow(error);
        }
    }

    /**
     * The cast to T is unchecked, so the throw compiles without a throws clause at call sites, yet
     * the original Throwable is thrown. The method never returns, and the return type only lets
     * callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


}
