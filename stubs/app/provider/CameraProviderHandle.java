// Stand-in for CameraX's ProcessCameraProvider under the renamed name app.provider.CameraProviderHandle: binds use
// cases to a lifecycle owner, giving each the size its rule asks for. No camera runs here; bind returns a handle
// that names what was bound.
package app.provider;

import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.delegate.BoundUseCase;
import app.delegate.LensSelector;

public final class CameraProviderHandle {
    /** What one bind call bound. */
    public static final class BoundCamera {
        public final LifecycleOwner owner;
        public final LensSelector selector;
        public final List<BoundUseCase> useCases;

        BoundCamera(LifecycleOwner owner, LensSelector selector, List<BoundUseCase> useCases) {
            this.owner = owner;
            this.selector = selector;
            this.useCases = useCases;
        }
    }

    private final List<BoundUseCase> bound = new ArrayList<>();

    public BoundCamera bind(LifecycleOwner owner, LensSelector selector, BoundUseCase... useCases) {
        List<BoundUseCase> list = Arrays.asList(useCases);
        for (BoundUseCase useCase : list) {
            useCase.onBound(useCase.wantedSize());
            bound.add(useCase);
        }
        return new BoundCamera(owner, selector, list);
    }

    public void unbindAll() {
        for (BoundUseCase useCase : bound) useCase.onBound(null);
        bound.clear();
    }
}
