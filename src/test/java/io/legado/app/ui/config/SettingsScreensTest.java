/*
 * Drives the My page's settings, about, theme and read-record screens from a fresh StartApp
 * launch, tapping views and filling dialogs, then checks each stored effect where it is used: the
 * discovery tab, image cache size, Nostr relays, cover rule, update check and download, skin
 * import, read totals, theme colours and the release of a rebuilt settings screen. openFromMyPage
 * and openGeneralPage build each started screen from the recorded intent; await polls a condition
 * while running main-looper work; checkUpdateFrom stores update URLs and runs the about screen's
 * check until its loading dialog closes.
 */
package io.legado.app.ui.config;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.moread.reader.R;

import app.palette.AppTheme;
import discovery.DiscoveryListFragment;
import io.legado.app.StartApp;
import io.legado.app.ui.main.MainActivity;
import screens.ThemeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    /** Taps the my page's row and opens the screen it starts. */
    public static Activity openFromMyPage(MainActivity main, int rowId) throws Exception {
        main.findViewById(R.id.menu_my_config).performClick();
        ShadowLooper.idleMainLooper();
        main.findFragment(main.myConfigId).getView().findViewById(rowId).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The activity class comes from the started intent's component, so one helper serves every
        // row; asSubclass throws if the class is not an Activity.
        Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    /** From the app: My → settings → general; gives the general page. */
    public static ConfigActivity openGeneralPage(MainActivity main) throws Exception {
        Activity settings = openFromMyPage(main, R.id.tv_setting);
        // The general row is found by its view tag and starts another ConfigActivity, built from
        // the recorded intent.
        settings.getWindow().getDecorView().findViewWithTag("generalConfig").performClick();
        ConfigActivity general = Robolectric.buildActivity(ConfigActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        return general;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 200 polls 25 ms apart (about 5 s), each idling the main looper so results posted
        // from background work are delivered; the final assertTrue fails the test if the condition
        // never held.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Sets the update sources through the settings page's row and runs the about screen's update check to its end (the loading dialog closed). */
    private static Activity checkUpdateFrom(String url) throws Exception {
        MainActivity main = (MainActivity) StartApp.launch(null);
        Activity settings = openFromMyPage(main, R.id.tv_setting);
        // The row opens a text dialog whose single view is the EditText; the newer-version test
        // passes two URLs, one per line.
        settings.getWindow().getDecorView().findViewWithTag("updateUrls").performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(url);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Activity about = openFromMyPage(main, R.id.tv_about);
        // Clearing recorded dialogs and toasts before the tap makes getLatestDialog return this
        // check's loading dialog and limits toast assertions to this check.
        ShadowDialog.reset();
        ShadowToast.reset();
        about.findViewById(R.id.tv_check_update).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // Waits for the loading dialog to close rather than for a toast, since a newer version
        // opens an offer dialog instead.
        await(() -> !loading.isShowing());
        return about;
    }

    /** The about screen's rows run through its dispatcher (about/ActionDispatcher case 0): the info row shows the app's version, the licence row LICENSE.md. */
    @Test
    public void aboutRowShowsItsDocument() throws Exception {
        Activity about = openFromMyPage((MainActivity) StartApp.launch(null), R.id.tv_about);
        about.findViewById(R.id.tv_app_info).performClick();
        ShadowLooper.idleMainLooper();
        // The info row adds a fragment whose root view is a TextView ending with a space and the
        // package's versionName.
        View info = ((androidx.fragment.app.FragmentActivity) about).getSupportFragmentManager().getFragments().get(0).getView();
        assertTrue(((TextView) info).getText().toString().endsWith(" " + about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName));
        about.findViewById(R.id.tv_license).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(about.getString(R.string.license), shadowOf(dialog).getTitle().toString());
        String text = ((TextView) ((android.view.ViewGroup) shadowOf(dialog).getView()).getChildAt(0)).getText().toString();
        // Only the first 20 characters of the LICENSE.md asset, read as UTF-8, must start the
        // dialog's text.
        assertTrue(text, text.startsWith(new String(about.getAssets().open("LICENSE.md").readAllBytes(), "UTF-8").substring(0, 20)));
    }

    @Test
    public void settingChangedInConfigActivityIsReadBackByTheDiscoveryTab() throws Exception {
        MainActivity main = (MainActivity) StartApp.launch(null);
        Activity settings = openFromMyPage(main, R.id.tv_setting);
        // A single tap flips the legacyExplore setting; the relaunch below shows the discovery tab
        // reading it back.
        settings.getWindow().getDecorView().findViewWithTag("legacyExplore").performClick();
        ShadowLooper.idleMainLooper();
        main = (MainActivity) StartApp.launch(null);
        main.findViewById(R.id.menu_discovery).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(main.findFragment(main.legacyDiscoveryId) instanceof DiscoveryListFragment);
    }

    @Test
    public void imageCacheSizeSetOnTheSettingsPageResizesTheCache() throws Exception {
        MainActivity main = (MainActivity) StartApp.launch(null);
        Activity settings = openFromMyPage(main, R.id.tv_setting);
        settings.getWindow().getDecorView().findViewWithTag("bitmapCacheSize").performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        android.widget.SeekBar bar = (android.widget.SeekBar) ((android.view.ViewGroup) shadowOf(dialog).getView()).getChildAt(1);
        // The label at child 0 mirrors the seek bar's progress before the dialog is confirmed.
        bar.setProgress(64);
        assertEquals("64", ((TextView) ((android.view.ViewGroup) shadowOf(dialog).getView()).getChildAt(0)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The cache size is in bytes: 64 × 1048576 = 67108864.
        assertEquals(64 * 1048576, app.autotask.ImageCacheHolder.cache.maxSize());
        // Out of range (0) falls back to 50 MB.
        settings.getWindow().getDecorView().findViewWithTag("bitmapCacheSize").performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((android.widget.SeekBar) ((android.view.ViewGroup) shadowOf(dialog).getView()).getChildAt(1)).setProgress(0);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The fallback of 50 MB is 50 × 1048576 = 52428800 bytes.
        assertEquals(50 * 1048576, app.autotask.ImageCacheHolder.cache.maxSize());
    }

    @Test
    public void relayListSetOnTheGeneralPageIsWhatNostrUses() throws Exception {
        MainActivity main = (MainActivity) StartApp.launch(null);
        Activity general = openGeneralPage(main);
        general.getWindow().getDecorView().findViewWithTag("nostrRelays").performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.edit_view)).setText("wss://relay-a.example\nwss://relay-b.example");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(java.util.List.of("wss://relay-a.example", "wss://relay-b.example"), nostr.RelayManager.INSTANCE.getActiveRelays());
        View row = general.getWindow().getDecorView().findViewWithTag("nostrRelays");
        assertEquals("wss://relay-a.example\nwss://relay-b.example", ((TextView) ((android.view.ViewGroup) row).getChildAt(1)).getText().toString());
    }

    @Test
    public void coverSearchRuleIsSetFromTheSettingsPage() throws Exception {
        // A disabled rule with "$.old" is stored first, so the dialog's load can be awaited by the
        // rule it shows.
        io.legado.app.model.BookCover.INSTANCE.saveCoverRule(new io.legado.app.model.BookCover.CoverRule(false, "http://127.0.0.1/old?q={{key}}", "$.old"));
        MainActivity main = (MainActivity) StartApp.launch(null);
        ConfigActivity settings = (ConfigActivity) openFromMyPage(main, R.id.tv_setting);
        app.cover.CoverRuleConfigDialog dialog = openCoverRule(settings, "$.old");
        // A blank cover rule is refused: nothing is stored and the dialog stays open.
        dialog.getBinding().searchUrlInput.setText("http://127.0.0.1/s?q={{key}}");
        // A rule of only spaces counts as blank, so the check trims before testing.
        dialog.getBinding().coverRuleInput.setText("   ");
        dialog.getBinding().saveButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("$.old", io.legado.app.model.BookCover.INSTANCE.getCoverRule().getCoverRule());
        assertEquals("搜索url和cover规则不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isAdded());
        dialog.getBinding().enableCheck.setChecked(true);
        dialog.getBinding().coverRuleInput.setText("$.cover");
        dialog.getBinding().saveButton.performClick();
        ShadowLooper.idleMainLooper();
        // The stored rule is compared by value with assertEquals against the enabled flag, search
        // URL and cover rule just entered.
        assertEquals(new io.legado.app.model.BookCover.CoverRule(true, "http://127.0.0.1/s?q={{key}}", "$.cover"), io.legado.app.model.BookCover.INSTANCE.getCoverRule());
        assertFalse(dialog.isAdded());
        // Reset forgets the stored rule, so cover search is off again.
        app.cover.CoverRuleConfigDialog again = openCoverRule(settings, "$.cover");
        again.getBinding().resetButton.performClick();
        ShadowLooper.idleMainLooper();
        // After reset, the stored rule equals a CoverRule built with no arguments.
        assertEquals(new io.legado.app.model.BookCover.CoverRule(), io.legado.app.model.BookCover.INSTANCE.getCoverRule());
        assertFalse(again.isAdded());
    }

    /** Taps the settings page's cover rule row; the dialog, once it shows the stored rule. */
    private static app.cover.CoverRuleConfigDialog openCoverRule(ConfigActivity settings, String storedRule) throws InterruptedException {
        settings.getWindow().getDecorView().findViewWithTag("coverRule").performClick();
        ShadowLooper.idleMainLooper();
        // The dialog is a fragment found by the tag "coverRuleConfig".
        app.cover.CoverRuleConfigDialog dialog = (app.cover.CoverRuleConfigDialog) settings.getSupportFragmentManager().findFragmentByTag("coverRuleConfig");
        // Waits for the view to exist and for the input to show the stored rule, since the rule is
        // filled in after the view is created.
        await(() -> dialog.getView() != null && dialog.getBinding().coverRuleInput.getText().toString().equals(storedRule));
        return dialog;
    }

    /** The about screen's contributors link asks first (OpenLinkDialog): ok opens it in the app that takes it, in a new task; cancel only closes. */
    @Test
    public void contributorsLinkOpensInTheBrowserAfterAsking() throws Exception {
        Activity about = openFromMyPage((MainActivity) StartApp.launch(null), R.id.tv_about);
        Intent view = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(about.getString(R.string.contributors_url)));
        android.content.pm.ResolveInfo browser = new android.content.pm.ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "org.example.browser.Open";
        // Registers an activity in another package for the link's view intent, so the package
        // manager has a handler to resolve it.
        shadowOf(about.getPackageManager()).addResolveInfoForIntent(view, browser);
        // Index 1 in the ask dialog's button row is ok and index 0 is cancel; ok runs first, then
        // cancel.
        for (int button : new int[] {1, 0}) {
            about.findViewById(R.id.tv_contributors).performClick();
            ShadowLooper.idleMainLooper();
            Dialog ask = ShadowDialog.getLatestDialog();
            ((android.view.ViewGroup) ((android.view.ViewGroup) ((android.view.ViewGroup) ask.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(2)).getChildAt(button).performClick();
            ShadowLooper.idleMainLooper();
            assertFalse(ask.isShowing());
            Intent started = shadowOf(about).getNextStartedActivity();
            if (button == 0) {
                // Cancel starts no activity.
                assertNull(started);
                continue;
            }
            assertEquals(view.getData(), started.getData());
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            // The new-task flag is checked as a bit in the started intent's flags.
            assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        }
    }

    @Test
    public void updateCheckOffersTheNewerVersionAndDownloadsIt() throws Exception {
        // A source that does not answer is passed over for the next.
        Activity about = checkUpdateFrom("http://127.0.0.1:1/newer.json\n" + updateserver.UpdateServer.useForApp(org.robolectric.RuntimeEnvironment.getApplication()).baseUrl() + "/newer.json");
        View offer = ShadowDialog.getLatestDialog().findViewById(R.id.menu_download);
        // The offer's title text is the first child of the download button's parent.
        assertEquals("New version 1.0.5", ((TextView) ((android.view.ViewGroup) offer.getParent()).getChildAt(0)).getText().toString());
        // Open in browser asks first (OpenLinkDialog) about the package link.
        ShadowDialog.getLatestDialog().findViewById(R.id.menu_open_in_browser).performClick();
        ShadowLooper.idleMainLooper();
        android.view.ViewGroup ask = (android.view.ViewGroup) ((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        String link = ((TextView) ask.getChildAt(1)).getText().toString();
        // The link shown must be a loopback packages path for version 1.0.5 ending in .apk.
        assertTrue(link.matches("http://127\\.0\\.0\\.1:\\d+/packages/moread-1\\.0\\.5.*\\.apk"));
        ((android.view.ViewGroup) ask.getChildAt(2)).getChildAt(0).performClick();
        offer.performClick();
        File dir = about.getExternalFilesDir("update");
        // Waits until the update folder holds exactly one file and a toast has shown.
        await(() -> dir.list() != null && dir.list().length == 1 && ShadowToast.getLatestToast() != null);
        assertTrue(dir.list()[0].startsWith("moread-1.0.5"));
        // The saved file's content must start with the text the update server returns for the
        // 1.0.5 package.
        assertTrue(new String(java.nio.file.Files.readAllBytes(new File(dir, dir.list()[0]).toPath())).startsWith("package moread-1.0.5"));
    }

    @Test
    public void updateCheckStaysQuietOnAnOlderVersionAndReportsAMalformedManifest() throws Exception {
        try (okhttp3.mockwebserver.MockWebServer server = new okhttp3.mockwebserver.MockWebServer()) {
            // MockWebServer answers in enqueue order whatever the path, so the first check gets a
            // valid 1.0.3 manifest (code 103) and the second gets a body cut off mid-key.
            server.enqueue(new okhttp3.mockwebserver.MockResponse().setBody("{\"versionName\":\"1.0.3\",\"versionCode\":103}"));
            server.enqueue(new okhttp3.mockwebserver.MockResponse().setBody("{\"versionName\":\"1.0.6\",\"versionCo"));
            checkUpdateFrom(server.url("/older.json").toString());
            // The latest dialog is still the loading dialog, so no offer was shown for the older
            // version; the toast names the installed version 1.0.4.
            assertTrue(ShadowDialog.getLatestDialog() instanceof app.binding2.LoadingDialog);
            assertEquals("已是最新版本(1.0.4)", ShadowToast.getTextOfLatestToast());
            checkUpdateFrom(server.url("/broken.json").toString());
            // The truncated manifest also shows no offer; the check ends with the parse-failure
            // toast instead.
            assertTrue(ShadowDialog.getLatestDialog() instanceof app.binding2.LoadingDialog);
            assertEquals("更新清单解析失败", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void skinImportedFromTheThemeSettingsAndSelectedShowsOnTheBottomBar() throws Exception {
        MainActivity main = (MainActivity) StartApp.launch(null);
        Activity theme = openFromMyPage(main, R.id.tv_theme_setting);
        theme.findViewById(R.id.tv_bottom_bar_skin).performClick();
        BottomBarSkinActivity skins = Robolectric.buildActivity(BottomBarSkinActivity.class, shadowOf(theme).getNextStartedActivity()).setup().get();
        // A skin zip (a 12x12 bookshelf image and info.json), picked through the import menu.
        File zip = new File(skins.getCacheDir(), "Green.zip");
        // The zip holds a "bookshelf" entry with a 12×12 PNG and an info.json that maps the
        // bookshelf entry to "selected".
        try (java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(new java.io.FileOutputStream(zip))) {
            out.putNextEntry(new java.util.zip.ZipEntry("bookshelf"));
            android.graphics.Bitmap.createBitmap(12, 12, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            out.putNextEntry(new java.util.zip.ZipEntry("info.json"));
            out.write("{\"bookshelf\":\"selected\"}".getBytes());
        }
        shadowOf(skins).clickMenuItem(R.id.menu_import);
        Intent pick = shadowOf(skins).getNextStartedActivityForResult().intent;
        // Drops the same start from the plain started-activity queue, as in the cover picker
        // tests.
        shadowOf(skins).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        shadowOf(skins).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(zip)));
        ShadowLooper.idleMainLooper();
        RecyclerView list = skins.getBinding().recyclerView;
        // The list must hold two skins after the import; position 1 is tapped as the imported one.
        assertEquals(2, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowLooper.idleMainLooper();
        main = (MainActivity) StartApp.launch(null);
        android.graphics.drawable.Drawable icon = main.getBinding().bottomNavigationView.getMenu().findItem(R.id.menu_bookshelf).getIcon();
        // Width 12 proves the bottom bar's shelf icon comes from the imported skin.
        assertEquals(12, ((android.graphics.drawable.BitmapDrawable) icon).getBitmap().getWidth());
    }

    @Test
    public void readRecordsOpenFromTheMyPageWithTotals() throws Exception {
        io.legado.app.data.entities.Book book = new io.legado.app.data.entities.Book();
        book.setBookUrl("https://book.example/1");
        book.setName("Red Cliff");
        io.legado.app.data.AppDatabase.getInstance().getBookDao().insert(book);
        app.core.ReadRecordQuery records = io.legado.app.data.AppDatabase.getInstance().getReadRecordDao();
        // Book 1 has 120000 + 180000 ms = 5 min across two devices; book 2 has 60000 ms = 1 min,
        // giving "2 books  6 min" with Red Cliff at 5 min.
        records.insert(new io.legado.app.data.entities.ReadRecord("phone", "https://book.example/1", 120000L),
                new io.legado.app.data.entities.ReadRecord("tablet", "https://book.example/1", 180000L),
                new io.legado.app.data.entities.ReadRecord("phone", "https://book.example/2", 60000L));
        MainActivity main = (MainActivity) StartApp.launch(null);
        main.findViewById(R.id.menu_my_config).performClick();
        ShadowLooper.idleMainLooper();
        main.findFragment(main.myConfigId).getView().findViewById(R.id.tv_read_record).performClick();
        io.legado.app.ui.about.ReadRecordActivity screen = Robolectric.buildActivity(io.legado.app.ui.about.ReadRecordActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The totals text is the search view's sibling at index 1.
        TextView list = (TextView) ((android.view.ViewGroup) screen.searchView().getParent()).getChildAt(1);
        assertTrue(list.getText().toString().startsWith("2 books  6 min\nRed Cliff  5 min\n"));
    }

    /** Applying a theme rebuilds the settings screen; the screen it replaced is let go, not kept by the event bus. */
    @Test
    public void settingsScreenRebuiltByAThemeChangeIsLetGo() throws Exception {
        ConfigActivity settings = (ConfigActivity) openFromMyPage((MainActivity) StartApp.launch(null), R.id.tv_theme_setting);
        // Applying the theme recreates the screen, destroying this instance.
        settings.findViewById(R.id.btn_apply_theme).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(settings.isDestroyed());
        // Holds the old screen only weakly and clears the strong local, then runs up to 20 GC
        // rounds 20 ms apart; a null reference means nothing, such as an event bus subscription,
        // still holds it.
        java.lang.ref.WeakReference<ConfigActivity> replaced = new java.lang.ref.WeakReference<>(settings);
        settings = null;
        for (int i = 0; i < 20 && replaced.get() != null; i++) {
            System.gc();
            Thread.sleep(20);
        }
        assertNull(replaced.get());
    }

    @Test
    public void themeSeedChangesTheMainScreenColours() throws Exception {
        MainActivity main = (MainActivity) StartApp.launch(null);
        // The bottom bar's colour before any theme change, for the inequality check.
        int before = ((ColorDrawable) main.getBinding().bottomNavigationView.getBackground()).getColor();
        ConfigActivity settings = (ConfigActivity) openFromMyPage(main, R.id.tv_theme_setting);
        ThemeFragment theme = (ThemeFragment) settings.getSupportFragmentManager().findFragmentById(R.id.configFrameLayout);
        // An opaque ARGB seed colour set on the theme fragment's colour panel.
        int seed = 0xFF2E7D32;
        theme.panel.setColor(seed);
        settings.findViewById(R.id.btn_apply_theme).performClick();
        ShadowLooper.idleMainLooper();
        main = (MainActivity) StartApp.launch(null);
        int after = ((ColorDrawable) main.getBinding().bottomNavigationView.getBackground()).getColor();
        assertNotEquals(before, after);
        // Expected colours come from AppTheme.getScheme(seed, false, false): the bottom bar gets
        // its surfaceContainer and the root view its background.
        assertEquals(AppTheme.getScheme(seed, false, false).surfaceContainer, after);
        assertEquals(AppTheme.getScheme(seed, false, false).background, ((ColorDrawable) main.getBinding().getRoot().getBackground()).getColor());
    }
}
