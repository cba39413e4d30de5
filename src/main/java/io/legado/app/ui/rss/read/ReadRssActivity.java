// The RSS article screen: the article (intent extra "url") in a web view. Images can be saved into a folder; the
// folder chosen is remembered ("imagePath").
package io.legado.app.ui.rss.read;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import rssread.ReadRssViewModel;
import utils.CacheStore;

public class ReadRssActivity extends AppCompatActivity {
    private ReadRssViewModel viewModel;
    private ActivityResultLauncher<Void> folderLauncher;
    /** The image waiting for a folder to be chosen, or null. */
    private String pendingImageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        folderLauncher = registerForActivityResult(new FolderPicker(), this::onFolderChosen);
        WebView webView = new WebView(this);
        setContentView(webView);
        String url = getIntent().getStringExtra("url");
        if (url != null) webView.loadUrl(url);
    }

    public ReadRssViewModel getViewModel() {
        if (viewModel == null) viewModel = new ReadRssViewModel(this);
        return viewModel;
    }

    /** Asks for the folder to save images in; the image at url (if not null) is saved there once chosen. */
    public void selectSaveFolder(String url) {
        pendingImageUrl = url;
        folderLauncher.launch(null);
    }

    private void onFolderChosen(Uri folder) {
        if (folder == null) return;
        CacheStore.get(15, null).put("imagePath", folder.toString());
        String url = pendingImageUrl;
        pendingImageUrl = null;
        if (url != null) getViewModel().saveImage(folder, url);
    }
}
