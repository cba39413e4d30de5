// Stand-in for camera2/CameraX's InputConfigurationCompat under the renamed name session.InputConfig: impl holds the platform InputConfiguration.
package session;

import android.hardware.camera2.params.InputConfiguration;

public class InputConfig {
    public final Impl impl;

    public InputConfig(InputConfiguration configuration) {
        impl = new Impl(configuration);
    }

    public static final class Impl {
        public final InputConfiguration configuration;

        Impl(InputConfiguration configuration) {
            this.configuration = configuration;
        }
    }
}
