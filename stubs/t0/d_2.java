// Stand-in for Media3's DefaultAudioSink.Builder under its renamed name t0.d_2: a built, d the audio processor chain, f the audio capabilities source.
package t0;

import android.content.Context;

public class d_2 {
    public final Context context;
    public boolean a;
    public Object d;
    public Object f;

    public d_2(Context context) {
        this.context = context;
    }
}
