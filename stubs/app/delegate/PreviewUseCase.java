// Stand-in for CameraX's Preview under the renamed name app.delegate.PreviewUseCase: where preview frames go (a
// surface provider) and the executor it is called on. No camera runs here, so no frame arrives.
package app.delegate;

import android.os.Handler;
import android.os.Looper;
import android.util.Size;

import java.util.concurrent.Executor;

import app.options.PreviewSettings;

public final class PreviewUseCase extends BoundUseCase {
    /** Receives the size of the surface the preview wants once bound. */
    public interface SurfaceProvider {
        void onSurfaceRequested(Size size);
    }

    /** The main thread, CameraX's default surface-provider executor. */
    public static final Executor DEFAULT_EXECUTOR = command -> new Handler(Looper.getMainLooper()).post(command);

    public Executor surfaceExecutor = DEFAULT_EXECUTOR;
    private SurfaceProvider surfaceProvider;

    public PreviewUseCase(PreviewSettings settings) {
        super(settings);
    }

    public void attachSurfaceProvider(SurfaceProvider provider) {
        surfaceProvider = provider;
    }

    @Override
    public void onBound(Size size) {
        super.onBound(size);
        SurfaceProvider provider = surfaceProvider;
        if (provider != null && size != null) surfaceExecutor.execute(() -> provider.onSurfaceRequested(size));
    }
}
