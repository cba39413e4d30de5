// Stand-in for camera2/CameraX's OutputConfigurationCompat under the renamed name session.OutputConfig: impl holds the platform OutputConfiguration.
package session;

public class OutputConfig {
    public final Impl impl;

    public OutputConfig(Object outputConfiguration) {
        impl = new Impl(outputConfiguration);
    }

    public static final class Impl {
        private final Object outputConfiguration;

        Impl(Object outputConfiguration) {
            this.outputConfiguration = outputConfiguration;
        }

        public Object getOutputConfiguration() {
            return outputConfiguration;
        }

        public String getPhysicalCameraId() {
            return null;
        }
    }
}
