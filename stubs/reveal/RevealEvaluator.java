// Stand-in for material's CircularRevealWidget.CircularRevealEvaluator under the renamed name reveal.RevealEvaluator.
package reveal;

import android.animation.TypeEvaluator;

public final class RevealEvaluator implements TypeEvaluator<RevealSpec> {
    public static final RevealEvaluator INSTANCE = new RevealEvaluator();

    @Override
    public RevealSpec evaluate(float fraction, RevealSpec start, RevealSpec end) {
        // This builds a new RevealSpec on every call, whereas material reuses one instance.
        return new RevealSpec(start.centerX + (end.centerX - start.centerX) * fraction, start.centerY + (end.centerY - start.centerY) * fraction, start.radius + (end.radius - start.radius) * fraction);
    }
}
