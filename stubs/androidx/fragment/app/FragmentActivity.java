// Stand-in for androidx.fragment's FragmentActivity (no AAR is served here): the platform Activity
// with a FragmentManager whose fragments follow its lifecycle, and a Lifecycle that follows its own.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class FragmentActivity extends t_2 implements LifecycleOwner {
    private FragmentManager fragmentManager;
    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    /** Request codes of registered result launchers start here; the index is the offset. */
    private static final int RESULT_REQUEST_BASE = 0xA000;
    private final ArrayList<ResultRegistration<?, ?>> resultRegistrations = new ArrayList<>();

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    public FragmentManager getSupportFragmentManager() {
        if (fragmentManager == null) fragmentManager = new FragmentManager(this, null);
        return fragmentManager;
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        getSupportFragmentManager().dispatch(FragmentManager.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        getSupportFragmentManager().dispatch(FragmentManager.RESUMED);
    }

    @Override
    protected void onPause() {
        getSupportFragmentManager().dispatch(FragmentManager.STARTED);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        getSupportFragmentManager().dispatch(FragmentManager.CREATED);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        getSupportFragmentManager().destroy();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }

    /**
     * ComponentActivity's result API: the launcher starts the contract's intent for a result, and the
     * parsed result goes to the callback when it arrives.
     */
    public <I, O> ActivityResultLauncher<I> registerForActivityResult(ActivityResultContract<I, O> contract,
            ActivityResultCallback<O> callback) {
        // No lifecycle check here; ComponentActivity throws IllegalStateException when registering
        // once the activity is STARTED, and keeps launchers across recreation, which this list
        // does not.
        ResultRegistration<I, O> registration =
                new ResultRegistration<>(RESULT_REQUEST_BASE + resultRegistrations.size(), contract, callback);
        resultRegistrations.add(registration);
        return registration;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        int index = requestCode - RESULT_REQUEST_BASE;
        if (index >= 0 && index < resultRegistrations.size() && resultRegistrations.get(index) != null) {
            resultRegistrations.get(index).deliver(resultCode, data);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private final class ResultRegistration<I, O> extends ActivityResultLauncher<I> {
        private final int requestCode;
        private final ActivityResultContract<I, O> contract;
        private ActivityResultCallback<O> callback;

        ResultRegistration(int requestCode, ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
            this.requestCode = requestCode;
            this.contract = contract;
            this.callback = callback;
        }

        @Override
        public void launch(I input) {
            // Still starts the activity after unregister; androidx throws IllegalStateException
            // for an unregistered launcher.
            startActivityForResult(contract.createIntent(FragmentActivity.this, input), requestCode);
        }

        @Override
        public void unregister() {
            resultRegistrations.set(requestCode - RESULT_REQUEST_BASE, null);
        }

        void deliver(int resultCode, Intent data) {
            if (callback != null) callback.onActivityResult(contract.parseResult(resultCode, data));
        }
    }
}
