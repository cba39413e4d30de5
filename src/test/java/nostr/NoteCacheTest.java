package nostr;

import app.parse.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Relay comments become review items (profile name and avatar) and are cached in memory (LRU 8) and on disk (1 day). */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "app.parse.AppSettings") // the disk cache's expiry then reads the clock that the test moves
public class NoteCacheTest {

    @Test
    public void commentsBecomeItemsKeptByAnLruOfEightOverADayLongDiskCache() throws Exception {
        new AppSettings().put("ab12", ProfileRepository.INSTANCE.toJson(new Profile("ab12", "alice", "Alice R", "https://img.example/a.png", 0)), 604800);
        Comment reply = new Comment("c2", "bob", "cd34", "x1", "ab12", "Agreed", "1h", 20L, 0, false, null, "c1", new ArrayList());
        Comment top = new Comment("c1", "anon", "ab12", "x1", "ab12", "Great line", "2h", 10L, 3, true, "r9", null, new ArrayList(List.of(reply)));
        ReviewDetailItem item = (ReviewDetailItem) NoteCache.convertAllRaw(List.of(top)).get(0);
        assertEquals("Alice R", item.name);
        assertEquals("https://img.example/a.png", item.avatar);
        assertEquals(Integer.valueOf(3), item.likeCount);
        assertEquals(Integer.valueOf(1), item.replyCount);
        ReviewDetailItem replyItem = (ReviewDetailItem) item.replies.get(0);
        assertEquals("bob", replyItem.name);
        assertNull(replyItem.avatar);
        assertEquals("c1", replyItem.replyToId);

        // A note still being sent (pending) is never cached.
        ReviewDetailItem sending = ReviewDetailItem.copy(item, null, null, null, null, null, null, false, null, null, null, "sending", null, 0x7FFFF & ~131072);
        String[] keys = new String[9];
        for (int i = 0; i < 9; i++) {
            keys[i] = NoteCache.buildKey(i, 0, "ws://127.0.0.1:7447");
            NoteCache.saveNotes(new ArrayList(i == 0 ? List.of(item, sending) : List.of(item)), keys[i]);
        }
        List<ReviewDetailItem> expected = List.of(item);
        // keys[0] left memory (8 kept); within the day it is read back from the disk copy, whole.
        ShadowSystemClock.advanceBy(Duration.ofHours(23));
        assertEquals(expected, NoteCache.loadNotes(keys[0]));
        // Past the day the disk copies are gone: keys[1], pushed out of memory by keys[0], is lost;
        // the eight in memory (keys[2..8] and keys[0]) are still served.
        ShadowSystemClock.advanceBy(Duration.ofHours(2));
        assertNull(NoteCache.loadNotes(keys[1]));
        assertEquals(expected, NoteCache.loadNotes(keys[2]));
        assertEquals(expected, NoteCache.loadNotes(keys[8]));
        assertEquals(expected, NoteCache.loadNotes(keys[0]));
    }
}
