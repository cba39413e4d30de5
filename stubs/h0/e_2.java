// Stand-in for kotlin.jvm.JvmClassMappingKt under its renamed name h0.e_2 (j is KClass.java); i is CameraX's CameraXExecutors.mainThreadExecutor (posts to the main looper); a androidx.core's bundleOf; other h0.e_2 members elsewhere in the tree are androidx.core pieces.
package h0;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class e_2 {
    private e_2() {
    }

    /** KClass.java */
    public static Class j(KClass type) {
        return JvmClassMappingKt.getJavaClass(type);
    }

    private static Executor mainThread;

    /** An executor that runs its tasks on the main thread. */
    public static synchronized Executor i() {
        if (mainThread == null) {
            Handler handler = new Handler(Looper.getMainLooper());
            mainThread = handler::post;
        }
        return mainThread;
    }

    /** androidx.core's bundleOf, merged under the same name. */
    public static android.os.Bundle a(kotlin.Pair... pairs) {
        return bundles.BundleHelper.of(pairs);
    }
}
