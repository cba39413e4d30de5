// A web page screen (intent extra "url"). Images can be saved into a folder; the folder chosen is remembered
// ("imagePath"), and imageUrl is the image waiting to be saved.
package io.legado.app.ui.browser;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import io.legado.app.ui.rss.read.FolderPicker;
import utils.CacheStore;

public class WebViewActivity extends AppCompatActivity {
    /** The image to save once a folder is chosen, or null. */
    public String imageUrl;
    private WebViewModel viewModel;
    private ActivityResultLauncher<Void> folderLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        folderLauncher = registerForActivityResult(new FolderPicker(), this::onFolderChosen);
        WebView webView = new WebView(this);
        setContentView(webView);
        String url = getIntent().getStringExtra("url");
        if (url != null) webView.loadUrl(url);
    }

    public WebViewModel getViewModel() {
        if (viewModel == null) viewModel = new WebViewModel(this);
        return viewModel;
    }

    /** Asks for the folder to save images in; imageUrl (if set) is saved there once chosen. */
    public void selectSaveFolder() {
        folderLauncher.launch(null);
    }

    private void onFolderChosen(Uri folder) {
        if (folder == null) return;
        CacheStore.get(15, null).put("imagePath", folder.toString());
        String url = imageUrl;
        imageUrl = null;
        if (url != null) getViewModel().saveImage(url, folder.toString());
    }
}
