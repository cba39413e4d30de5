// Stand-in for compose-ui-graphics' layer ViewLayer (Compose is not served here): a View that draws one
// graphics layer; e is its outline (null for none), k and l its translation.
package androidx.compose.ui.graphics.layer;

import android.content.Context;
import android.graphics.Outline;
import android.view.View;

public class ViewLayer extends View {
    public Outline e;
    public float k;
    public float l;

    public ViewLayer(Context context) {
        super(context);
    }
}
