// Stand-in for androidx.fragment's FragmentResultListener: receives the result a fragment set under a request key.
package androidx.fragment.app;

import android.os.Bundle;

public interface FragmentResultListener {
    void onFragmentResult(String requestKey, Bundle result);
}
