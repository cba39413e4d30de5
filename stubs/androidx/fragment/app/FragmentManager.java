// Stand-in for androidx.fragment's FragmentManager (no AAR is served here): adds, removes, shows and
// hides fragments in containers of its host's views and drives their lifecycle with the host's.
package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FragmentManager extends y_2 {
    private final FragmentActivity host;
    private final Fragment parent;
    private final List<Fragment> added = new ArrayList<>();
    private int state;

    static final int CREATED = 1;
    static final int STARTED = 2;
    static final int RESUMED = 3;

    FragmentManager(FragmentActivity host, Fragment parent) {
        this.host = host;
        this.parent = parent;
        this.state = parent == null ? CREATED : Math.max(CREATED, parent.state);
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    /** Operations run when committed, so there is never anything pending. */
    public boolean executePendingTransactions() {
        return false;
    }

    public List<Fragment> getFragments() {
        return Collections.unmodifiableList(new ArrayList<>(added));
    }

    public Fragment findFragmentById(int id) {
        for (int i = added.size() - 1; i >= 0; i--) {
            if (added.get(i).containerId == id) return added.get(i);
        }
        return null;
    }

    public Fragment findFragmentByTag(String tag) {
        if (tag == null) return null;
        for (int i = added.size() - 1; i >= 0; i--) {
            if (tag.equals(added.get(i).tag)) return added.get(i);
        }
        return null;
    }

    private ViewGroup findContainer(int containerId) {
        if (containerId == 0) return null;
        View found = parent != null ? (parent.view != null ? parent.view.findViewById(containerId) : null) : host.findViewById(containerId);
        if (!(found instanceof ViewGroup)) {
            throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(containerId) + " for fragment");
        }
        return (ViewGroup) found;
    }

    void add(int containerId, Fragment fragment, String tag) {
        if (added.contains(fragment)) throw new IllegalStateException("Fragment already added: " + fragment);
        if (fragment.fragmentManager != null) throw new IllegalStateException("Fragment already added to another manager: " + fragment);
        fragment.containerId = containerId;
        if (tag != null) fragment.tag = tag;
        fragment.host = host;
        fragment.fragmentManager = this;
        fragment.parentFragment = parent;
        added.add(fragment);
        fragment.state = CREATED;
        fragment.onAttach(host);
        // A fragment added again after its removal starts a fresh lifecycle, as in androidx.
        if (fragment.lifecycleRegistry.getCurrentState() == Lifecycle.State.DESTROYED) fragment.lifecycleRegistry = new LifecycleRegistry(fragment);
        fragment.onCreate(null);
        fragment.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        ViewGroup container = findContainer(containerId);
        fragment.view = fragment.onCreateView(LayoutInflater.from(host), container, null);
        if (fragment.view != null) {
            if (container != null) container.addView(fragment.view);
            if (fragment.hidden) fragment.view.setVisibility(View.GONE);
            fragment.onViewCreated(fragment.view, null);
        }
        moveTo(fragment, Math.min(state, fragment.maxState));
    }

    void remove(Fragment fragment) {
        if (!added.remove(fragment)) return;
        // Children are removed here, down to their onDetach, before this fragment's own onPause;
        // androidx pauses and stops them along with the parent and destroys them only in the
        // parent's own destroy step.
        if (fragment.childFragmentManager != null) fragment.childFragmentManager.destroy();
        if (fragment.state >= RESUMED) {
            fragment.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
            fragment.onPause();
        }
        if (fragment.state >= STARTED) {
            fragment.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            fragment.onStop();
        }
        fragment.state = 0;
        if (fragment.view != null) {
            if (fragment.view.getParent() instanceof ViewGroup) ((ViewGroup) fragment.view.getParent()).removeView(fragment.view);
            fragment.onDestroyView();
            fragment.view = null;
        }
        fragment.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        fragment.onDestroy();
        if (fragment.viewModelStore != null) fragment.viewModelStore.clear();
        fragment.viewModelStore = null;
        fragment.onDetach();
        fragment.host = null;
        fragment.fragmentManager = null;
        fragment.parentFragment = null;
        fragment.childFragmentManager = null;
    }

    void setHidden(Fragment fragment, boolean hidden) {
        if (fragment.hidden == hidden) return;
        fragment.hidden = hidden;
        if (fragment.view != null) fragment.view.setVisibility(hidden ? View.GONE : View.VISIBLE);
        fragment.onHiddenChanged(hidden);
    }

    /** Brings a fragment up from CREATED to target, then its child fragments with it. */
    private void moveTo(Fragment fragment, int target) {
        if (target >= STARTED && fragment.state < STARTED) {
            fragment.state = STARTED;
            fragment.onStart();
            fragment.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
            if (fragment.childFragmentManager != null) fragment.childFragmentManager.dispatch(STARTED);
        }
        if (target >= RESUMED && fragment.state < RESUMED) {
            fragment.state = RESUMED;
            fragment.onResume();
            fragment.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
            if (fragment.childFragmentManager != null) fragment.childFragmentManager.dispatch(RESUMED);
        }
    }

    /** Moves every added fragment to the host's new state: CREATED (stopped), STARTED or RESUMED. */
    void dispatch(int newState) {
        state = newState;
        for (Fragment fragment : new ArrayList<>(added)) settle(fragment, Math.min(newState, fragment.maxState));
    }

    /** Caps a fragment's state (a pager resumes only its current page) and moves it to that cap. */
    void setMaxState(Fragment fragment, int maxState) {
        fragment.maxState = maxState;
        if (added.contains(fragment)) settle(fragment, Math.min(state, maxState));
    }

    private void settle(Fragment fragment, int target) {
        if (target > fragment.state) {
            moveTo(fragment, target);
            return;
        }
        if (fragment.state >= RESUMED && target < RESUMED) {
            if (fragment.childFragmentManager != null) fragment.childFragmentManager.dispatch(STARTED);
            fragment.state = STARTED;
            fragment.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
            fragment.onPause();
        }
        if (fragment.state >= STARTED && target < STARTED) {
            if (fragment.childFragmentManager != null) fragment.childFragmentManager.dispatch(CREATED);
            fragment.state = CREATED;
            fragment.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            fragment.onStop();
        }
    }

    void destroy() {
        for (Fragment fragment : new ArrayList<>(added)) remove(fragment);
    }

    private final java.util.Map<String, FragmentResultListener> resultListeners = new java.util.HashMap<>();
    private final java.util.Map<String, android.os.Bundle> pendingResults = new java.util.HashMap<>();

    /** Listens for results set under requestKey; a result set before is delivered at once. The owner is not watched. */
    public void setFragmentResultListener(String requestKey, androidx.lifecycle.LifecycleOwner owner, FragmentResultListener listener) {
        resultListeners.put(requestKey, listener);
        android.os.Bundle pending = pendingResults.remove(requestKey);
        if (pending != null) {
            listener.onFragmentResult(requestKey, pending);
        }
    }

    /** Hands result to the listener of requestKey, or keeps it until one is set. */
    public void setFragmentResult(String requestKey, android.os.Bundle result) {
        FragmentResultListener listener = resultListeners.get(requestKey);
        if (listener != null) {
            listener.onFragmentResult(requestKey, result);
        } else {
            pendingResults.put(requestKey, result);
        }
    }

    /** setFragmentResult under its minified name. */
    public void b0(String requestKey, android.os.Bundle result) {
        setFragmentResult(requestKey, result);
    }
}
