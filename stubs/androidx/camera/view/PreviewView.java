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
    /** Its implementation: e takes a surface request. */
    public final Implementation l = new Implementation();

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

    public final class Implementation {
        public app.delegate.l1_2 request;

        public void e(app.delegate.l1_2 surfaceRequest) {
            request = surfaceRequest;
            requestedSize = surfaceRequest.b;
        }
    }

    public PreviewUseCase.SurfaceProvider getSurfaceProvider() {
        return size -> requestedSize = size;
    }
}
