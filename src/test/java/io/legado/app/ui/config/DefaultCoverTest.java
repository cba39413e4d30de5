/*
 * Walks from the main screen through My, settings and the cover page, picks two generated PNG
 * files in turn as the default cover, then reopens the shelf. It checks that each pick is copied
 * under the external files "covers" folder, that the second pick deletes the first copy, and that
 * a book with no cover shows the second image. image writes a blank bitmap whose width tells the
 * picks apart, 10 for the first and 11 for the second. pick taps the row, answers the picker with
 * the file and returns the stored preference path.
 */
package io.legado.app.ui.config;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.moread.reader.R;

import app.parse.FileUtils;
import bookshelf.BookshelfFragment;
import io.legado.app.StartApp;
import io.legado.app.data.AppDatabase;
import io.legado.app.data.entities.Book;
import io.legado.app.ui.main.MainActivity;
import io.legado.app.ui.widget.image.CoverImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A default cover picked on the settings' cover page is copied into the app and shown on a book without a cover. */
@RunWith(RobolectricTestRunner.class)
public class DefaultCoverTest {

    /**
     * Writes a transparent width×14 ARGB bitmap as PNG into the cache directory; only the width
     * differs between calls, so the shelf check can tell which pick it is showing by reading the
     * decoded bitmap's width.
     */
    private static File image(Activity activity, String name, int width) throws Exception {
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, 14, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Taps the default cover row and picks the image file. */
    private static String pick(Activity covers, File image) {
        // The row is found by its view tag, not an id; the click is expected to start a picker for
        // a result.
        covers.getWindow().getDecorView().findViewWithTag("defaultCover").performClick();
        // The for-result record gives the picker's intent so the result can be matched to it.
        Intent pick = shadowOf(covers).getNextStartedActivityForResult().intent;
        // Drops the same start from the plain started-activity queue, so that queue does not still
        // hold the picker's start.
        shadowOf(covers).getNextStartedActivity();
        // Answers the picker with RESULT_OK and a file Uri, as if the user chose the image; idling
        // the looper lets the screen finish copying before the preference is read.
        shadowOf(covers).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        ShadowLooper.idleMainLooper();
        // The null default makes a pick that stored nothing fail at the assertions that follow.
        return FileUtils.getPrefString(covers, "defaultCover", null);
    }

    @Test
    public void pickedDefaultCoverIsCopiedAndShownOnABookWithoutACover() throws Exception {
        // Only a URL and a name are set, so the book has no cover of its own and the shelf has to
        // fall back to the default cover.
        Book book = new Book();
        book.setBookUrl("https://book.example/plain");
        book.setName("Plain");
        AppDatabase.getInstance().getBookDao().insert(book);
        MainActivity main = (MainActivity) StartApp.launch(null);
        main.findViewById(R.id.menu_my_config).performClick();
        ShadowLooper.idleMainLooper();
        main.findFragment(main.myConfigId).getView().findViewById(R.id.tv_setting).performClick();
        // Robolectric records started activities instead of launching them, so each screen in the
        // chain is built from the intent the previous one started.
        Activity settings = Robolectric.buildActivity(ConfigActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        settings.getWindow().getDecorView().findViewWithTag("coverConfig").performClick();
        Activity covers = Robolectric.buildActivity(ConfigActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();

        String first = pick(covers, image(covers, "first.png", 10));
        // The path must lie under the external files "covers" folder and be a real file, so the
        // image was copied there rather than referenced at its cache location; the path is the
        // failure message.
        assertTrue(first, first.startsWith(new File(covers.getExternalFilesDir(null), "covers").getPath()) && new File(first).isFile());
        // A second pick replaces the stored cover and deletes the first copy.
        String second = pick(covers, image(covers, "second.png", 11));
        assertFalse(new File(first).exists());
        assertTrue(new File(second).isFile());

        // A fresh launch makes the shelf read the newly stored default cover.
        main = (MainActivity) StartApp.launch(null);
        BookshelfFragment shelf = (BookshelfFragment) main.findFragment(main.fragmentIdAt(0));
        RecyclerView list = shelf.getView().findViewById(R.id.recycler_view);
        // Polls up to 200 times, 25 ms apart (about 5 s), running queued main-thread work each
        // time, until the first row is bound, since the shelf loads its books off the main thread.
        for (int i = 0; i < 200 && list.findViewHolderForAdapterPosition(0) == null; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        CoverImageView cover = row.findViewById(R.id.iv_cover);
        // Width 11 shows the row holds the second pick, not the first (width 10).
        assertEquals(11, ((BitmapDrawable) cover.getDrawable()).getBitmap().getWidth());
    }
}
