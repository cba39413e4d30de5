/*
 * Serves three unrelated roles, chosen by constructor, that share the fields callback and cache: a
 * splash ad listener, a walker that hands items to providers, and a per-type result cache behind
 * b. Each role casts those fields to the types its own constructor stored, so calling a method of
 * another role throws ClassCastException. The splash role runs presentAction when the ad shows and
 * the close action when it is dismissed or no ad is available.
 */
package ads;

import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import app.core.i2_2;

import kotlin.reflect.KType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Result.Failure;
import jp.l_2;

import kp.t_2;

import ui.owner.SplashCloseAction;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import yt.m0_2;
import yt.y0_2;
import yt.z0_2;

import zo.j_2;

public final class SplashAdCallback implements SplashADListener, z0_2 {
    public final Object callback;
    public final Object cache;

    public SplashAdCallback(Function2 factory) {
        this.callback = factory;
        this.cache = new ConcurrentHashMap();
    }

    public SplashAdCallback(zo.h_2 renderer, i2_2 callback) {
        this.cache = renderer;
        this.callback = callback;
    }

    public SplashAdCallback(SplashCloseAction closeAction, Function0 presentAction) {
        this.callback = closeAction;
        this.cache = presentAction;
    }

    public void processItems(List items) {
        // Items whose d() is false are skipped along with their subtree; otherwise the item goes
        // to the provider found by O, or, when there is none, its children are walked depth first.
        for (zo.d_2 item : (List<zo.d_2>) items) {
            if (!item.d()) continue;
            zo.d_2 depItem = item;
            zo.h_2 provider = (zo.h_2) this.cache;
            j_2 depProvider = provider.O(item.a);
            if (depProvider != null) {
                depProvider.a(
                    (i2_2) callback,
                    provider,
                    depItem
                );
            } else {
                // Descend to children
                ArrayList children = depItem.f;
                // A null child list becomes an empty list, so leaves end the recursion.
                List child = children != null
                    ? Collections.unmodifiableList(children)
                    : Collections.EMPTY_LIST;
                this.processItems(child);
            }
        }
    }

    @Override
    public Object b(kotlin.reflect.KClass type, ArrayList args) {
        // Two-level cache: the first level keys a y0_2 entry by the class derived from type, the
        // second keys a boxed result by the argument types wrapped in m0_2. putIfAbsent keeps
        // whichever entry another thread stored first, so all callers share one.
        ConcurrentHashMap cache = (ConcurrentHashMap) this.cache;
        Class cls = h0.e_2.j(type);
        Object holder = cache.get(cls);
        if (holder == null) {
            y0_2 entry = new y0_2();
            holder = cache.putIfAbsent(cls, entry);
            if (holder == null) {
                holder = entry;
            }
        }
        y0_2 entry = (y0_2) holder;

        ArrayList wrappedTypes = new ArrayList(t_2.U(args, 10));
        Iterator argSrc = args.iterator();
        while (argSrc.hasNext()) {
            KType src = (KType) argSrc.next();
            wrappedTypes.add(new m0_2(src));
        }

        ConcurrentHashMap map = entry.a;
        Object callback = map.get(wrappedTypes);
        if (callback == null) {
            Object callbackResult;
            try {
                // When threads miss at once the factory may run more than once, but only the first
                // stored box is returned from then on. A thrown error is wrapped in Failure and
                // cached like a value, so later calls with the same key get it without re-invoking
                // the factory.
                callbackResult = ((Function2) this.callback).invoke(type, args);
            } catch (Throwable t) {
                callbackResult = new Failure(t);
            }
            l_2 resultBox = new l_2(callbackResult);
            callback = map.putIfAbsent(wrappedTypes, resultBox);
            if (callback == null) {
                callback = resultBox;
            }
        }
        return ((l_2) callback).a;
    }

    @Override
    public void onADClicked() {
    }

    @Override
    public void onADDismissed() {
        ((SplashCloseAction) this.callback).invoke();
    }

    @Override
    public void onADExposure() {
    }

    @Override
    public void onADLoaded(long expireTime) {
    }

    @Override
    public void onADPresent() {
        ((Function0) this.cache).invoke();
    }

    @Override
    public void onADTick(long millisUntilFinished) {
    }

    @Override
    public void onNoAD(AdError adError) {
        if (adError != null) {
            adError.getErrorCode();
        }
        if (adError != null) {
            adError.getErrorMsg();
        }
        ((SplashCloseAction) this.callback).invoke();
    }
}
