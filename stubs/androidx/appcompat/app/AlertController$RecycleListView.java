// Stand-in for appcompat's AlertController.RecycleListView, called under its binary name
// AlertController$RecycleListView (no AAR is served here): the dialog's item list, a plain ListView.
package androidx.appcompat.app;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class AlertController$RecycleListView extends ListView {
    public AlertController$RecycleListView(Context context) {
        super(context);
    }

    public AlertController$RecycleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
