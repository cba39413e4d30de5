/*
 * A view model scoped to the Android Application; its only behaviour is passing that Application
 * to the superclass.
 */
package app.explore;

import android.app.Application;
import app.dialog.CoroutineUtils;

public final class ApplicationViewModel extends androidx.lifecycle.AndroidViewModel {
    public ApplicationViewModel(Application application) {
        super(application);
    }
}
