// Stand-in for camera2/CameraX's SessionConfigurationCompat under the renamed name session.SessionConfig: its implementation; toOutputConfigurations unwraps the outputs.
package session;

import android.hardware.camera2.params.OutputConfiguration;
import java.util.ArrayList;
import java.util.List;

public class SessionConfig {
    public final SessionConfigImpl impl;

    public SessionConfig(SessionConfigImpl impl) {
        this.impl = impl;
    }

    public static List<OutputConfiguration> toOutputConfigurations(List outputs) {
        List<OutputConfiguration> result = new ArrayList<>(outputs.size());
        for (Object output : outputs) result.add((OutputConfiguration) ((OutputConfig) output).impl.getOutputConfiguration());
        return result;
    }
}
