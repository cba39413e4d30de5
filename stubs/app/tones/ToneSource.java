// Stand-in for one of material-color-utilities' MaterialDynamicColors lambdas, merged by kind under the
// renamed name app.tones.ToneSource: each kind gives a role's palette, tone or background in a scheme.
package app.tones;

import app.color.SchemeInput;
import app.palette.JsonUtils;

import java.util.function.Function;

public final class ToneSource implements Function<SchemeInput, Object> {
    public final int kind;

    public ToneSource(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(SchemeInput s) {
        switch (kind) {
            case 14: // on_tertiary palette
                return s.tertiaryPalette;
            case 15: // outline_variant palette
                return s.neutralVariantPalette;
            case 16: // outline_variant tone
                return s.isDark ? 30.0 : 80.0;
            case 17: // outline and outline_variant background
                return JsonUtils.logger.highestSurface(s);
            case 18: // on_primary palette
            case 21: // inverse_primary palette
            case 28: // on_primary_container palette
                return s.primaryPalette;
            case 19: // on_primary tone
            case 25: // on_tertiary tone
            case 26: // on_error tone
                return s.isDark ? 20.0 : 100.0;
            case 20: // on_primary background
                return JsonUtils.logger.primarySpec();
            case 22: // inverse_primary tone
                return s.isDark ? 40.0 : 80.0;
            case 23: // inverse_primary background
                return JsonUtils.logger.inverseSurfaceSpec();
            case 24: // on_error palette
                return s.errorPalette;
            case 27: // on_error background
                return JsonUtils.logger.errorSpec();
            case 29: // on_primary_container tone
                return s.isDark ? 90.0 : 30.0;
            default:
                throw new IllegalArgumentException("No tone source of kind " + kind);
        }
    }
}
