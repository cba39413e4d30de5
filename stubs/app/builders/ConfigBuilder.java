// Stand-in for CameraX's use-case config builders (Preview.Builder, ImageAnalysis.Builder) under the renamed name
// app.builders.ConfigBuilder: kind says which use case; options is the bundle being filled.
package app.builders;

import app.options.OptionsBundle;

public final class ConfigBuilder {
    public final int kind;
    public final OptionsBundle options = new OptionsBundle();

    public ConfigBuilder(int kind) {
        this.kind = kind;
    }
}
