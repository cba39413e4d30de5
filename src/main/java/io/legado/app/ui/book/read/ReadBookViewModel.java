// The reading screen's work off the main thread: saving an image of the book into a folder the user chose (the same
// work as the RSS article screen's).
package io.legado.app.ui.book.read;

import android.content.Context;

import rssread.ReadRssViewModel;

public class ReadBookViewModel extends ReadRssViewModel {
    public ReadBookViewModel(Context context) {
        super(context);
    }
}
