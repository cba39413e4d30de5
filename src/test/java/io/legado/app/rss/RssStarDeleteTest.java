package io.legado.app.rss;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.widget.TextView;

import app.core.ActionLambda;
import app.dialog.AlertBuilder;
import app.rss.StarFragment;

import io.legado.app.data.AppDatabase;
import io.legado.app.data.entities.RssStar;
import io.legado.app.ui.rss.favorites.RssFavoritesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RssStarDeleteTest {

    @Test
    public void confirmingTheStarDeleteDialogRemovesOnlyThatStar() throws Exception {
        AppDatabase db = AppDatabase.getInstance();
        db.openDatabase().execSQL("insert into rssStars (origin, link, title) values "
                + "('https://news.example', 'https://news.example/1', 'First'), ('https://news.example', 'https://news.example/2', 'Second')");
        RssFavoritesActivity activity = Robolectric.buildActivity(RssFavoritesActivity.class).setup().get();
        StarFragment fragment = new StarFragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "stars").commit();
        ShadowLooper.idleMainLooper();

        AlertBuilder alert = new AlertBuilder(activity);
        new ActionLambda(26, fragment, new RssStar("https://news.example", "https://news.example/1", "First")).invoke(alert);
        AlertDialog dialog = alert.show();
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(com.moread.reader.R.string.sure_del) + "\n<First>",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        long end = System.currentTimeMillis() + 5000;
        while (!"Second".equals(titles(db)) && System.currentTimeMillis() < end) Thread.sleep(20);
        assertEquals("Second", titles(db));
    }

    private static String titles(AppDatabase db) {
        StringBuilder out = new StringBuilder();
        try (Cursor c = db.openDatabase().rawQuery("select title from rssStars order by title", null)) {
            while (c.moveToNext()) out.append(out.length() > 0 ? "," : "").append(c.getString(0));
        }
        return out.toString();
    }
}
