// Stand-in for ZXingLite's camera-scan touch state under the renamed name app.camera.gesture.CameraState: the tap being
// tracked (isTap, down point and time), the bound camera to focus (focusTarget; null before a camera binds), the
// camera's metering point factory, and the pinch-zoom detector (androidx's ScaleGestureDetectorCompat logic).
package app.camera.gesture;

import android.content.Context;
import android.view.ScaleGestureDetector;

import app.camera.metering.PointFactory;
import app.delegate.MeteringAction;

import java.util.ArrayList;
import java.util.List;

public class CameraState {
    /** The camera's control and info as the focus request reaches them. */
    public static class Camera {
        public final CameraInfo cameraInfo = new CameraInfo();
        public final CameraControl cameraControl = new CameraControl();
    }

    public static class CameraInfo {
        public final InfoDelegate delegate = new InfoDelegate();
    }

    public static class InfoDelegate {
        /** No camera runs here, so no focus action is supported. */
        public boolean isFocusMeteringSupported(MeteringAction action) {
            return false;
        }
    }

    public static class CameraControl {
        public final List<MeteringAction> started = new ArrayList<>();

        public void startFocusAndMetering(MeteringAction action) {
            started.add(action);
        }
    }

    public static class FocusTarget {
        public final Camera camera;

        public FocusTarget(Camera camera) {
            this.camera = camera;
        }
    }

    public static class CameraDevice {
        public final PointFactory pointFactory = new PointFactory();

        public PointFactory getMeteringPointFactory() {
            return pointFactory;
        }
    }

    /** Hears the scale events. */
    public interface ScaleListener {
        void dispatch(Object event);
    }

    /** The pinch detector's state. */
    public static class ScaleDetector {
        public final int touchSlop;
        public final ScaleListener listener;
        public final ScaleGestureDetector nativeDetector;
        public boolean quickScaleEnabled;
        public boolean stylusScaleEnabled;
        public boolean inProgress;
        public int anchorMode;
        public float anchorX;
        public float anchorY;
        public boolean isAboveAnchor;
        public float initialSpan;
        public float currentSpan;
        public float previousSpan;

        public ScaleDetector(Context context, int touchSlop, ScaleListener listener) {
            this.touchSlop = touchSlop;
            this.listener = listener;
            this.nativeDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener());
        }

        public boolean isFocusLocked() {
            return anchorMode != 0;
        }

        /** The scale factor of the last step (current over previous span). */
        public float endScale() {
            return previousSpan > 0 ? currentSpan / previousSpan : 1.0f;
        }
    }

    public boolean isTap;
    public float downX;
    public float downY;
    public long downTime;
    public FocusTarget focusTarget;
    public final CameraDevice cameraDevice = new CameraDevice();
    public boolean scaleEnabled;
    public final ScaleDetector scaleDetector;

    public CameraState(ScaleDetector scaleDetector) {
        this.scaleDetector = scaleDetector;
    }
}
