// Stand-in for CameraX's CameraCaptureMetaData.AfState under its renamed name f0.n_2.
package f0;

public enum n_2 {
    UNKNOWN, INACTIVE, SCANNING, PASSIVE_FOCUSED, PASSIVE_NOT_FOCUSED, LOCKED_FOCUSED, LOCKED_NOT_FOCUSED
}
