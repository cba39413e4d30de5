package io.legado.app.ui.about;

import android.view.ViewGroup;
import android.widget.TextView;

import app.data.converters.ValueConverter;
import app.reader.text.IoExecutors;

import io.legado.app.data.AppDatabase;
import io.legado.app.data.entities.Book;
import io.legado.app.data.entities.ReadRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.ThreadPoolExecutor;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ReadRecordTest {

    /** A reader's end-of-session callback (ValueConverter kind 22, 26 or 27) adding a stretch of reading time. */
    private static void read(int kind, String deviceId, String bookUrl, long millis) throws InterruptedException {
        new ValueConverter(kind).invoke(new ReadRecord(deviceId, bookUrl, 0L), millis);
        ThreadPoolExecutor io = (ThreadPoolExecutor) IoExecutors.getIoExecutor();
        for (int i = 0; i < 500 && io.getCompletedTaskCount() < io.getTaskCount(); i++) Thread.sleep(10);
        assertEquals(io.getTaskCount(), io.getCompletedTaskCount());
    }

    @Test
    public void readingTimeAddsUpPerDeviceAndBookAndTheListShowsTotalsPerBook() throws Exception {
        Book book = new Book();
        book.setBookUrl("https://book.example/1");
        book.setName("Three Body");
        AppDatabase.getInstance().getBookDao().insert(book);
        read(22, "phone", "https://book.example/1", 10 * 60000L);
        read(26, "phone", "https://book.example/1", 5 * 60000L);
        read(27, "phone", "https://book.example/1", -30 * 60000L);  // a negative stretch adds nothing
        read(22, "tablet", "https://book.example/1", 2 * 60000L);
        read(22, "phone", "https://book.example/2", 60000L);
        assertEquals(15 * 60000L, AppDatabase.getInstance().getReadRecordDao().getReadRecord("phone", "https://book.example/1").getReadTime());
        assertEquals(2 * 60000L, AppDatabase.getInstance().getReadRecordDao().getReadRecord("tablet", "https://book.example/1").getReadTime());

        ReadRecordActivity activity = Robolectric.buildActivity(ReadRecordActivity.class).setup().get();
        ViewGroup content = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        TextView list = (TextView) content.getChildAt(1);
        assertEquals("Three Body  17 min\nhttps://book.example/2  1 min", list.getText().toString());
        activity.searchView().setQuery("Three", false);
        ShadowLooper.idleMainLooper();
        assertEquals("Three Body  17 min", list.getText().toString());
    }
}
