// Stand-in for Media3's AudioManagerCompat under the renamed name audio.AudioManagers: get the system AudioManager.
package audio;

import android.content.Context;
import android.media.AudioManager;

public final class AudioManagers {
    private AudioManagers() {
    }

    public static AudioManager get(Context context) {
        return (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }
}
