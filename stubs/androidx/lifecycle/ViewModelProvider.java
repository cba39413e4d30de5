// Stand-in for androidx.lifecycle's ViewModelProvider (no AAR is served here): only its Factory, which makes a
// view model of the asked class, and the default factory that calls a constructor taking the Application, or
// else the no-argument one.
package androidx.lifecycle;

import android.app.Application;

public class ViewModelProvider {
    private ViewModelProvider() {
    }

    public interface Factory {
        <T extends ViewModel> T create(Class<T> modelClass);
    }

    /** The factory of an activity: an Application constructor when the class has one, else the no-argument one. */
    public static class DefaultFactory implements lifecycle.ViewModelFactory {
        private final Application application;

        public DefaultFactory(Application application) {
            this.application = application;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            try {
                if (application != null) {
                    try {
                        return modelClass.getConstructor(Application.class).newInstance(application);
                    } catch (NoSuchMethodException ignored) {
                        // no Application constructor: fall through to the no-argument one
                    }
                }
                return modelClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        }
    }
}
