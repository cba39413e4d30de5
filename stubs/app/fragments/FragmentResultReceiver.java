// Stand-in for androidx's FragmentResultListener under its renamed name: onResultReceived gets the result.
package app.fragments;

import android.os.Bundle;

public interface FragmentResultReceiver extends androidx.fragment.app.FragmentResultListener {
    void onResultReceived(String requestKey, Bundle result);

    @Override
    default void onFragmentResult(String requestKey, Bundle result) {
        onResultReceived(requestKey, result);
    }
}
