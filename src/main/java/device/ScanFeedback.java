/*
 * Prepares a beep sound and a vibrator for scan feedback and rebuilds the player when it reports
 * an error. initResources only creates what is missing, so repeat calls keep existing objects,
 * while close releases the player but leaves the vibrator. All three entry points lock this
 * object, and the lock is reentrant, so onError can call both while holding it.
 */
package device;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Vibrator;
import android.os.VibratorManager;

import com.king.logx.LogX;
import com.moread.reader.R;

import java.io.Closeable;

public final class ScanFeedback implements MediaPlayer.OnErrorListener, Closeable {

    public final Context context;
    public MediaPlayer player;
    public Vibrator vibrator;

    public ScanFeedback(Context context) {
        this.context = context;
        this.player = null;
        initResources();
    }

    public void initResources() {
        synchronized (this) {
            if (player == null) {
                Context context = this.context;
                MediaPlayer player_ = new MediaPlayer();
                try {
                    // The descriptor may be closed as soon as setDataSource returns, which the
                    // try-with-resources does.
                    try (AssetFileDescriptor afd = context.getResources().openRawResourceFd(R.raw.camera_scan_beep)) {
                        player_.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                    }
                    player_.setOnErrorListener(this);
                    player_.setLooping(false);
                    player_.prepare();
                } catch (Exception e) {
                    LogX.w(e);
                    player_.release();
                    player_ = null;
                }
                player = player_;
            }
            if (vibrator == null) {
                // API 31 and later get the vibrator through VibratorManager; older versions use
                // the legacy vibrator service.
                if (Build.VERSION.SDK_INT >= 31) {
                    VibratorManager vm = (VibratorManager) context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE);
                    vibrator = vm.getDefaultVibrator();
                } else {
                    vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                }
            }
        }
    }

    @Override
    public synchronized void close() {
        try {
            if (player != null) {
                player.release();
                player = null;
            }
        } catch (Exception e) {
            LogX.w(e);
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        synchronized (this) {
            close();
            initResources();
        }
        // Returning true tells MediaPlayer the error was handled.
        return true;
    }
}
