package io.legado.app;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The start command (see README): boots the app under Robolectric from the manifest's launcher
 * (the Application first), follows the screens it opens, saves a screenshot of the last one to
 * target/screen.png and prints the texts it shows. -Dscreen=CLASS opens that Activity instead.
 * The feed server stand-in (stubs/feedserver) is started first, as the feed tabs' host, and the
 * book site stand-in (stubs/booksite) with its book sources, and the RSS site stand-in
 * (stubs/rsssite) with its RSS sources, and the Nostr relay and remote signer stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /** Starts the launcher Activity that the manifest names and follows each Activity it starts. */
    public static Activity launch(String screen) throws Exception {
        // The update check reads the update server stand-in (stubs/updateserver) through the "updateUrls" setting.
        updateserver.UpdateServer.useForApp(org.robolectric.RuntimeEnvironment.getApplication());
        // The feed tabs read the feed server stand-in on this machine.
        feedserver.FeedServer.useForApp();
        // Book sources read the book site stand-in (stubs/booksite); its two sources are saved once.
        booksite.BookSite.useForApp();
        app.core.BookSourceDao sources = io.legado.app.data.AppDatabase.getInstance().getBookSourceDao();
        if (sources.getAll().isEmpty()) {
            sources.insert(new com.google.gson.Gson().fromJson(booksite.BookSite.sources(), io.legado.app.data.entities.BookSource[].class));
        }
        // RSS sources read the RSS site stand-in (stubs/rsssite); its sources are saved once.
        app.core.RssSourceDao rssSources = io.legado.app.data.AppDatabase.getInstance().getRssSourceDao();
        if (rssSources.getAll().isEmpty()) {
            rssSources.insert(new com.google.gson.Gson().fromJson(rsssite.RssSite.sources(), io.legado.app.data.entities.RssSource[].class));
        }
        // Online read-aloud engines: the TTS stand-in (stubs/ttsserver) is saved once as one.
        app.core.TtsHelper ttsEngines = io.legado.app.data.AppDatabase.getInstance().getHttpTtsDao();
        ttsserver.TtsServer.useForApp();
        if (ttsEngines.getTtsById(1L) == null) {
            ttsEngines.submitTts(new com.google.gson.Gson().fromJson(ttsserver.TtsServer.engine(), io.legado.app.data.entities.HttpTTS.class));
        }
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        // Backup and sync reach the WebDAV server stand-in (stubs/webdavserver) through the webDavUrl setting;
        // -Dservers=on turns the MCP and web services' switches on.
        webdavserver.WebDavServer.startForApp(context);
        if ("on".equals(System.getProperty("servers"))) {
            android.preference.PreferenceManager.getDefaultSharedPreferences(context).edit()
                    .putBoolean("mcpService", true).putBoolean("webService", true).commit();
        }
        // Paragraph reviews read and publish on the Nostr relay stand-in (stubs/nostrrelay), named by the
        // app's relay list; the remote signer stand-in (stubs/nostrsigner) answers on it, its bunker:// URI
        // filled into the signer dialog.
        String relay = nostrrelay.NostrRelay.useForApp().url;
        if (app.parse.FileUtils.getString(context, "nostrRelays", null) == null) app.parse.FileUtils.putString(context, "nostrRelays", relay);
        app.parse.FileUtils.putString(context, "nostrRestoredBunkerUri", nostrsigner.BunkerSigner.useForApp(relay).bunkerUri());
        Intent intent;
        if (screen == null || screen.isEmpty()) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
            List<ResolveInfo> launchers = context.getPackageManager().queryIntentActivities(main, 0);
            intent = main.setClassName(context, launchers.get(0).activityInfo.name);
        } else {
            intent = new Intent().setClassName(context, screen);
        }
        Activity activity = null;
        for (int i = 0; intent != null && i < 5; i++) {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(cls, intent).setup().get();
            ShadowLooper.idleMainLooper();
            intent = Shadows.shadowOf(activity).getNextStartedActivity();
        }
        // Robolectric records the services the app starts; run them as Android would.
        for (Intent service; (service = Shadows.shadowOf((android.app.Application) context).getNextStartedService()) != null; ) {
            Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(android.app.Service.class), service).create();
        }
        return activity;
    }

    @Test
    public void start() throws Exception {
        Activity activity = launch(System.getProperty("screen"));
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Application: " + activity.getApplication().getClass().getName());
        System.out.println("Screen: " + activity.getClass().getName() + " -> " + file.getAbsolutePath());
        printTexts(root);
        if (io.legado.app.service.McpService.isRunning) System.out.println("MCP service: " + io.legado.app.service.McpService.displayAddress);
        if (io.legado.app.service.WebService.isRunning) System.out.println("Web service: http://127.0.0.1:" + app.parse.FileUtils.getPrefInt(activity, io.legado.app.service.WebService.DEFAULT_PORT, "webPort") + "/");
        // -Dwait=SECONDS keeps the app (and its servers) up that long for clients on this machine.
        Thread.sleep(1000L * Integer.getInteger("wait", 0));
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
