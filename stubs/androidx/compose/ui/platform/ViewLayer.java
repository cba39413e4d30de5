// Stand-in for compose-ui's platform ViewLayer (Compose is not served here): a View that draws one layer; c is
// the reflected View.updateDisplayList method it keeps for old platforms (null here).
package androidx.compose.ui.platform;

import android.content.Context;
import android.view.View;

import java.lang.reflect.Method;

public class ViewLayer extends View {
    public static Method c;

    public ViewLayer(Context context) {
        super(context);
    }
}
