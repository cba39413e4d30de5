// Stand-in for two renamed library members on one name e00.h_2: f is kotlin.io.closeFinally (kotlin-stdlib), n is ViewBindings.findChildViewById, D is Compose's Rect.roundToIntRect.
package e00;

import android.view.View;
import java.io.Closeable;

public final class h_2 {
    private h_2() {
    }

    public static void f(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    /** kotlin-reflect's KotlinClassFinderKt.findKotlinClass(finder, classId, metadataVersion): the Kotlin class of that id, or null. */
    public static uq.c_2 o(uq.b_2 finder, sr.b_2 classId, pr.e_2 metadataVersion) {
        String relative = classId.relativeClassName.asString().replace('.', '$');
        String pkg = classId.a.asString();
        kg.m found = finder.a(pkg.isEmpty() ? relative : pkg + "." + relative);
        return found != null ? found.b : null;
    }

    public static View n(int id, View view) {
        return view.findViewById(id);
    }

    /** Compose's Rect.roundToIntRect: each edge rounded to the nearest int. */
    public static z3.i_2 D(p2.c_2 rect) {
        return new z3.i_2(Math.round(rect.a), Math.round(rect.b), Math.round(rect.c), Math.round(rect.d));
    }
}
