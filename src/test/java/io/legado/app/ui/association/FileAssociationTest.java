package io.legado.app.ui.association;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import io.legado.app.StartApp;
import io.legado.app.data.AppDatabase;
import io.legado.app.ui.book.read.ReadBookActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FileAssociationTest {

    @Test
    public void openedTxtFileIsImportedAndOpensInTheReaderOnce() throws Exception {
        StartApp.launch(null);
        Context context = RuntimeEnvironment.getApplication();
        File txt = new File(context.getFilesDir(), "Shared.txt");
        // The file holds a UTF-8 chapter heading followed by one line of text.
        Files.write(txt.toPath(), "第1章\n分享。\n".getBytes(StandardCharsets.UTF_8));
        // The intent another app sends to open the file, and the screen the system finds for it.
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(txt), "text/plain").setPackage(context.getPackageName());
        List<ResolveInfo> handlers = context.getPackageManager().queryIntentActivities(view, 0);
        // setPackage keeps the query to this app, and its first handler must be the association
        // screen.
        assertEquals(FileAssociationActivity.class.getName(), handlers.get(0).activityInfo.name);

        // The second pass runs against a book that is already stored. Both passes must still
        // forward to the reader with the same bookUrl.
        for (int i = 0; i < 2; i++) {
            FileAssociationActivity activity = Robolectric.buildActivity(FileAssociationActivity.class, view).setup().get();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(ReadBookActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(Uri.fromFile(txt).toString(), next.getStringExtra("bookUrl"));
        }
        // The book name is the file name without its extension: "Shared.txt" gives "Shared".
        assertEquals("Shared", AppDatabase.getInstance().getBookDao().getBook(Uri.fromFile(txt).toString()).getName());
    }

    @Test
    public void sharedEmptyContentFileIsReportedAndNotStored() throws Exception {
        StartApp.launch(null);
        Context context = RuntimeEnvironment.getApplication();
        Uri empty = Uri.parse("content://com.other.files/shared/Empty.txt");
        // The shadow resolver serves zero bytes for this content Uri, so the import reads an empty
        // file.
        shadowOf(context.getContentResolver()).registerInputStream(empty, new ByteArrayInputStream(new byte[0]));
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(empty, "text/plain").setPackage(context.getPackageName());

        Robolectric.buildActivity(FileAssociationActivity.class, view).setup();
        // The toast names the Uri's last path segment.
        assertEquals("Empty.txt: the file is empty", ShadowToast.getTextOfLatestToast());
        // An imported copy would land under books/ in the external files directory; here it must
        // not exist.
        File stored = new File(context.getExternalFilesDir(null), "books/Empty.txt");
        assertFalse("left in the books folder: " + stored, stored.exists());
    }
}
