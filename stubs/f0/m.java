// Stand-in for CameraX's CameraCaptureMetaData.AeState under its renamed name f0.m.
package f0;

public enum m {
    UNKNOWN, INACTIVE, SEARCHING, FLASH_REQUIRED, CONVERGED, LOCKED
}
