// Stand-in for androidx.activity's ComponentActivity under its renamed name f.m: an Activity with a Lifecycle (FragmentActivity, through androidx.fragment.app.t_2, is one),
// and the owner of a ViewModelStore, cleared when the activity is destroyed for good (not for a configuration change).
package f;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

public abstract class m extends Activity implements LifecycleOwner {
    private ViewModelStore viewModelStore;

    public ViewModelStore getViewModelStore() {
        if (viewModelStore == null) {
            ViewModelStore store = new ViewModelStore();
            viewModelStore = store;
            getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY && !isChangingConfigurations()) store.clear();
            });
        }
        return viewModelStore;
    }

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return new ViewModelProvider.DefaultFactory(getApplication());
    }

    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.EMPTY;
    }
}
