// Stand-in for ZXingLite's camera configuration (ResolutionCameraConfig) under its minified name
// h2.j_2: the settings whose resolution filter (app.tagged.TaggedValue) picks preview and analysis
// sizes.
package h2;

public class j_2 {
    /** The aspect-ratio strategy for both use cases. */
    public app.resolution.AspectStrategy aspectStrategy;
    /** The preview size wanted. */
    public android.util.Size previewSize;
    /** The analysis size wanted. */
    public android.util.Size analysisSize;

    public j_2() {
    }

    public j_2(app.resolution.AspectStrategy aspectStrategy, android.util.Size previewSize, android.util.Size analysisSize) {
        this.aspectStrategy = aspectStrategy;
        this.previewSize = previewSize;
        this.analysisSize = analysisSize;
    }
}
