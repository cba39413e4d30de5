// Stand-in for one of material-color-utilities' MaterialDynamicColors lambdas, merged by kind under the
// renamed name app.color.FixedTone: kind 10 is the background role's palette, kind 11 its tone.
package app.color;

import java.util.function.Function;

public final class FixedTone implements Function<SchemeInput, Object> {
    public final int kind;

    public FixedTone(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(SchemeInput s) {
        switch (kind) {
            case 10:
                return s.neutralPalette;
            case 11:
                return s.isDark ? 6.0 : 98.0;
            default:
                throw new IllegalArgumentException("No tone source of kind " + kind);
        }
    }
}
