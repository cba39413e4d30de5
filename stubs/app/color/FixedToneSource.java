// Stand-in for one of material-color-utilities' MaterialDynamicColors lambdas, merged by kind under the
// renamed name app.color.FixedToneSource: each kind gives a role's palette, tone or background in a
// scheme.
package app.color;

import app.palette.JsonUtils;

import java.util.function.Function;

public final class FixedToneSource implements Function<SchemeInput, Object> {
    public final int kind;

    public FixedToneSource(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(SchemeInput s) {
        switch (kind) {
            case 0: // on_primary_container background
                return JsonUtils.logger.primaryContainerSpec();
            case 3: // on_secondary palette
            case 18: // on_secondary_container palette
                return s.secondaryPalette;
            case 4: // on_secondary tone
                return s.isDark ? 20.0 : 100.0;
            case 5: // on_tertiary background
                return JsonUtils.logger.tertiarySpec();
            case 6: // on_secondary background
                return JsonUtils.logger.secondarySpec();
            case 9: // outline palette
                return s.neutralVariantPalette;
            case 10: // outline tone
                return s.isDark ? 60.0 : 50.0;
            case 11: // inverse_on_surface palette
            case 23: // inverse_surface palette
                return s.neutralPalette;
            case 12: // inverse_on_surface tone
                return s.isDark ? 20.0 : 95.0;
            case 13: // inverse_on_surface background
                return JsonUtils.logger.inverseSurfaceSpec();
            case 14: // on_tertiary_container palette
                return s.tertiaryPalette;
            case 16: // on_tertiary_container tone
            case 19: // on_secondary_container tone
            case 27: // on_error_container tone
                return s.isDark ? 90.0 : 30.0;
            case 17: // on_tertiary_container background
                return JsonUtils.logger.tertiaryContainerSpec();
            case 20: // on_secondary_container background
                return JsonUtils.logger.secondaryContainerSpec();
            case 24: // inverse_surface tone
                return s.isDark ? 90.0 : 20.0;
            case 26: // on_error_container palette
                return s.errorPalette;
            case 28: // on_error_container background
                return JsonUtils.logger.errorContainerSpec();
            default:
                throw new IllegalArgumentException("No tone source of kind " + kind);
        }
    }
}
