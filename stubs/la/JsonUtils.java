// Stand-in for Glide's MemorySizeCalculator.Builder under the renamed name la.JsonUtils: the device facts a memory
// size calculation starts from (screen size, the app's memory class, low-RAM flag).
package la;

import android.app.ActivityManager;
import android.content.Context;
import android.util.DisplayMetrics;

public final class JsonUtils {
    public final int screenWidth;
    public final int screenHeight;
    public final int memoryClassMb;
    public final boolean lowRam;

    public JsonUtils(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        this.screenWidth = metrics.widthPixels;
        this.screenHeight = metrics.heightPixels;
        this.memoryClassMb = am.getMemoryClass();
        this.lowRam = am.isLowRamDevice();
    }
}
