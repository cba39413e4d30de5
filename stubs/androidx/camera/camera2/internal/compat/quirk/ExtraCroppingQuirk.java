// Stand-in for CameraX's ExtraCroppingQuirk (no AAR is served here): marks devices that crop extra from some output sizes.
package androidx.camera.camera2.internal.compat.quirk;

import camera.CameraQuirk;

public class ExtraCroppingQuirk implements CameraQuirk {
}
