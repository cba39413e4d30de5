// The web-view login page of a book source (shown in the login screen when the source has no login UI of its own):
// a WebView that opens the source's login url.
package login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

public class OpenUriFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(inflater.getContext());
        String url = getActivity() != null ? getActivity().getIntent().getStringExtra("loginUrl") : null;
        if (url != null) {
            webView.loadUrl(url);
        }
        return webView;
    }
}
