// Stand-in for androidx's FragmentResultListener under its renamed name: onBundleResult receives the result
// that FragmentManager hands to onFragmentResult.
package fragments;

import android.os.Bundle;

public interface BundleResultListener extends androidx.fragment.app.FragmentResultListener {
    void onBundleResult(String requestKey, Bundle result);

    @Override
    default void onFragmentResult(String requestKey, Bundle result) {
        onBundleResult(requestKey, result);
    }
}
