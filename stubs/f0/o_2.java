// Stand-in for CameraX's CameraCaptureMetaData.AwbState under its renamed name f0.o_2.
package f0;

public enum o_2 {
    UNKNOWN, INACTIVE, METERING, CONVERGED, LOCKED
}
