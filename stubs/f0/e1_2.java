// Stand-in for CameraX's Quirk under the renamed name f0.e1_2, as app.subtitle.CueTimeline lists them
// (camera.CameraQuirk is the same type under its other name and extends this).
package f0;

public interface e1_2 {
}
