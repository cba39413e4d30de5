// What an export writes: the format ("txt" or "epub") and the folder the file goes into.
package config;

import java.io.File;

public final class ExportConfig {
    public final String type;
    public final File dir;

    public ExportConfig(String type, File dir) {
        this.type = type;
        this.dir = dir;
    }
}
