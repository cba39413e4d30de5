// Stand-in for CameraX's Threads under the merged renamed name j6.b_2: N checkMainThread.
package j6;

import android.os.Looper;

public final class b_2 {
    /** As Media3's AudioManagerCompat: the audio manager, set once it has been fetched. */
    public static volatile android.media.AudioManager a;
    private b_2() {
    }

    public static void N() {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }

    /**
     * kotlinx-serialization's buildSerialDescriptor, also merged under this name: runs the builder on a fresh
     * element list and makes the descriptor.
     */
    public static wt.f_2 L(String serialName, wt.c_2 kind, wt.e_2[] typeParameters, kotlin.jvm.functions.Function1 builderAction) {
        if (serialName.trim().isEmpty()) throw new IllegalArgumentException("Blank serial names are prohibited");
        wt.a_2 builder = new wt.a_2(serialName);
        builderAction.invoke(builder);
        return new wt.f_2(serialName, kind, typeParameters, builder);
    }

    /** buildSerialDescriptor with no elements: the descriptor of the name, kind and type parameters. */
    public static wt.f_2 M(String serialName, wt.c_2 kind, wt.e_2[] typeParameters) {
        if (serialName.trim().isEmpty()) throw new IllegalArgumentException("Blank serial names are prohibited");
        return new wt.f_2(serialName, kind, typeParameters, new wt.a_2(serialName));
    }
}
