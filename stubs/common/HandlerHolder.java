// Stand-in for Media3's HandlerWrapper under the renamed name common.HandlerHolder (app/sidesheet/SheetTask 4).
package common;

import android.os.Handler;

public class HandlerHolder {
    public final Handler handler;

    public HandlerHolder(Handler handler) {
        this.handler = handler;
    }
}
