// Stand-in for CameraX's PreviewView (no AAR is served here): a plain view that takes the preview's surface
// request; nothing is drawn, as no camera runs.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Size;
import android.widget.FrameLayout;

import app.delegate.PreviewUseCase;

public class PreviewView extends FrameLayout {
    private Size requestedSize;

    public PreviewView(Context context) {
        this(context, null);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The size the preview last asked for, or null. */
    public Size getRequestedSize() {
        return requestedSize;
    }

    public PreviewUseCase.SurfaceProvider getSurfaceProvider() {
        return size -> requestedSize = size;
    }
}
