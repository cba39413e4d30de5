// Stand-in for a Compose Path used by a side-sheet drawing (Compose is not served here): wraps an android.graphics.Path.
package app.sidesheet;

import android.graphics.Path;

public final class SheetPath {
    public final Path path;

    public SheetPath(Path path) {
        this.path = path;
    }
}
