package io.legado.app.ui.file;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FileManageScreenTest {

    private static List<String> rows(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(com.moread.reader.R.id.text_view)).getText().toString());
        }
        return names;
    }

    @Test
    public void longPressDeleteRemovesTheFileAndTheListShowsItGone() throws Exception {
        FileManageActivity activity = Robolectric.buildActivity(FileManageActivity.class).setup().get();
        File root = activity.getStorage().getRoot();
        File dir = new File(root, "books");
        dir.mkdirs();
        new File(dir, "a.txt").createNewFile();
        new File(dir, "b.txt").createNewFile();
        activity.openDir(dir);
        RecyclerView list = (RecyclerView) activity.findViewById(com.moread.reader.R.id.recycler_view);
        assertEquals(Arrays.asList("..", "a.txt", "b.txt"), rows(list));

        // Long-press "a.txt" and choose the popup's only entry, "delete".
        list.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView menu = (RecyclerView) popup.getContentView().findViewById(com.moread.reader.R.id.recycler_view);
        menu.findViewHolderForAdapterPosition(0).itemView.performClick();
        for (long end = System.currentTimeMillis() + 5000; new File(dir, "a.txt").exists() || list.getAdapter().getItemCount() != 2; ) {
            if (System.currentTimeMillis() > end) break;
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertFalse(new File(dir, "a.txt").exists());
        assertEquals(Arrays.asList("..", "b.txt"), rows(list));
    }
}
