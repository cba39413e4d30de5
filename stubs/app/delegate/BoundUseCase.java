// Stand-in for CameraX's UseCase: its settings and, once bound to a camera, the resolution it was given.
package app.delegate;

import android.util.Size;

import app.options.OutputConfigs;
import app.options.UseCaseSettings;
import app.resolution.ResolutionRule;

public abstract class BoundUseCase {
    public final UseCaseSettings settings;
    private ResolutionReport report;

    protected BoundUseCase(UseCaseSettings settings) {
        this.settings = settings;
    }

    /** The resolution the rule asks for (its size strategy's size), or null without a rule. */
    public Size wantedSize() {
        Object rule = settings.options.retrieve(OutputConfigs.RESOLUTION_RULE);
        return rule instanceof ResolutionRule && ((ResolutionRule) rule).size != null ? ((ResolutionRule) rule).size.size : null;
    }

    /** Called by the provider when the use case is bound (size) or unbound (null). */
    public void onBound(Size size) {
        report = size != null ? new ResolutionReport(new SizeInfo(size)) : null;
    }

    /** The resolution report, or null while the use case is not bound. */
    public ResolutionReport resolutionReport() {
        return report;
    }
}
