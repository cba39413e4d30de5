/*
 * Tests reading-time bookkeeping and the read-record screen. Reader callbacks add stretches of
 * time to the record for a device and book, and the list screen sums those per book and filters by
 * search. read() fires a callback through ValueConverter, then polls the database through readTime
 * until the expected total shows up, because the write may not be visible at once.
 */
package io.legado.app.ui.about;

import android.view.ViewGroup;
import android.widget.TextView;

import app.data.converters.ValueConverter;

import io.legado.app.data.AppDatabase;
import io.legado.app.data.entities.Book;
import io.legado.app.data.entities.ReadRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;


import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ReadRecordTest {

    /** A reader's end-of-session callback (ValueConverter kind 22, 26 or 27) adding a stretch of reading time; waits until the record holds total. */
    private static void read(int kind, String deviceId, String bookUrl, long millis, long total) throws InterruptedException {
        new ValueConverter(kind).invoke(new ReadRecord(deviceId, bookUrl, 0L), millis);
        // Polls up to 500 times with 10 ms pauses, about 5 s in all. If the total never appears
        // the loop ends quietly, so only the later assertions catch a wrong total.
        for (int i = 0; i < 500 && !Long.valueOf(total).equals(readTime(deviceId, bookUrl)); i++) Thread.sleep(10);
    }

    private static Long readTime(String deviceId, String bookUrl) {
        ReadRecord record = AppDatabase.getInstance().getReadRecordDao().getReadRecord(deviceId, bookUrl);
        // Null when no record exists for the pair yet, so the equals check in read() keeps
        // waiting.
        return record == null ? null : record.getReadTime();
    }

    @Test
    public void readingTimeAddsUpPerDeviceAndBookAndTheListShowsTotalsPerBook() throws Exception {
        Book book = new Book();
        book.setBookUrl("https://book.example/1");
        book.setName("Three Body");
        AppDatabase.getInstance().getBookDao().insert(book);
        read(22, "phone", "https://book.example/1", 10 * 60000L, 10 * 60000L);
        read(26, "phone", "https://book.example/1", 5 * 60000L, 15 * 60000L);
        read(27, "phone", "https://book.example/1", -30 * 60000L, 15 * 60000L);  // a negative stretch adds nothing
        // The tablet gets its own record for the same book, separate from the phone's 15 minutes.
        read(22, "tablet", "https://book.example/1", 2 * 60000L, 2 * 60000L);
        read(22, "phone", "https://book.example/2", 60000L, 60000L);
        assertEquals(Long.valueOf(15 * 60000L), readTime("phone", "https://book.example/1"));
        assertEquals(Long.valueOf(2 * 60000L), readTime("tablet", "https://book.example/1"));

        ReadRecordActivity activity = Robolectric.buildActivity(ReadRecordActivity.class).setup().get();
        ViewGroup content = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        TextView list = (TextView) content.getChildAt(1);
        // Three Body sums across devices: 15 + 2 = 17 min. Book 2 has no Book row, so its URL
        // stands in as the title. The header adds 17 + 1 = 18 min over 2 books.
        assertEquals("2 books  18 min\nThree Body  17 min\nhttps://book.example/2  1 min", list.getText().toString());
        activity.searchView().setQuery("Three", false);
        // Runs the pending search on the main thread before the text is checked. The header keeps
        // 18 min even though only one row matches.
        ShadowLooper.idleMainLooper();
        assertEquals("2 books  18 min\nThree Body  17 min", list.getText().toString());
    }
}
