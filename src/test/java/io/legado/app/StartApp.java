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
 * book site stand-in (stubs/booksite) with its book sources.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /** Starts the launcher Activity that the manifest names and follows each Activity it starts. */
    public static Activity launch(String screen) throws Exception {
        // The feed tabs read the feed server stand-in on this machine.
        feedserver.FeedServer.useForApp();
        // Book sources read the book site stand-in (stubs/booksite); its two sources are saved once.
        booksite.BookSite.useForApp();
        app.core.BookSourceDao sources = io.legado.app.data.AppDatabase.getInstance().getBookSourceDao();
        if (sources.getAll().isEmpty()) {
            sources.insert(new com.google.gson.Gson().fromJson(booksite.BookSite.sources(), io.legado.app.data.entities.BookSource[].class));
        }
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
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
