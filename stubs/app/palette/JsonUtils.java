// Stand-in for the holder of material-color-utilities' MaterialDynamicColors instance under the renamed
// name app.palette.JsonUtils.logger.
package app.palette;

import app.schemes.AppLogger;

public final class JsonUtils {
    private JsonUtils() {
    }

    public static final AppLogger logger = new AppLogger();
}
