// Stand-in for ZXingLite's camera scan (BaseCameraScan) under the renamed name app.camera.CameraState: its
// configuration, preview view, analysis executor, camera provider future, lifecycle owner, the bound camera, and
// where analysed frames go.
package app.camera;

import androidx.camera.view.PreviewView;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.function.Consumer;

public class CameraState {
    public final h2.j_2 settings;
    public final PreviewView previewView;
    public final Executor analyzerExecutor;
    public final Future<?> providerFuture;
    public final LifecycleOwner lifecycleOwner;
    /** The camera bound last, or null before the first bind. */
    public Object camera;
    /** Gets each frame the analysis use case hands on (a Bitmap here), or null. */
    public Consumer<Object> frameCallback;

    public CameraState(h2.j_2 settings, PreviewView previewView, Executor analyzerExecutor, Future<?> providerFuture,
            LifecycleOwner lifecycleOwner) {
        this.settings = settings;
        this.previewView = previewView;
        this.analyzerExecutor = analyzerExecutor;
        this.providerFuture = providerFuture;
        this.lifecycleOwner = lifecycleOwner;
    }

    public void onFrame(Object frame) {
        Consumer<Object> callback = frameCallback;
        if (callback != null) callback.accept(frame);
    }
}
