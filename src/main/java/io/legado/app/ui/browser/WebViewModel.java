// The web page screen's work off the main thread: saving an image into the folder stored as a path or Uri text.
package io.legado.app.ui.browser;

import android.content.Context;
import android.net.Uri;

import rssread.ReadRssViewModel;

public class WebViewModel {
    private final ReadRssViewModel saver;

    public WebViewModel(Context context) {
        this.saver = new ReadRssViewModel(context);
    }

    public void saveImage(String url, String folder) {
        saver.saveImage(Uri.parse(folder), url);
    }
}
