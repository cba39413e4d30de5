// Makes the CanvasRecorder the platform offers (a Picture recorder; locked to software drawing when not hardware).
package recorder;

public final class CanvasRecorderFactory {
    private CanvasRecorderFactory() {
    }

    public static CanvasRecorder create(boolean hardware) {
        return new BaseCanvasRecorder();
    }
}
