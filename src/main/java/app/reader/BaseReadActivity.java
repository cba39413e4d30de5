/*
 * Base reading screen for ReadBookActivity. It sets up the activity-result launchers, a lazily
 * built view binding and view model, and the window, orientation and system-bar setup. The
 * constructor registers the launchers and the lazies. onCreate applies orientation and
 * display-cutout settings before super.onCreate, then attaches an insets handler to the navigation
 * bar view. autoPageState is shared state: setAutoPageState changes it, and isMenuShowing and
 * updateSystemBars read it to choose between the default bar style and the reading-background
 * style. onStart installs this screen's callback as NostrSigner.appClient, and onStop removes it.
 */
package app.reader;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.ViewModelLazy;

import com.moread.reader.R;

import io.legado.app.help.config.ReadBookConfig;
import io.legado.app.ui.book.read.ReadBookActivity;
import io.legado.app.ui.book.read.ReadBookViewModel;

import java.util.ArrayList;

import app.callback.ResultHandler;
import app.config.AppConfig;
import app.contract.FileContract;
import base.BaseActivity;
import app.intent.IntentContract;
import app.lambda.SelectItemHandler;
import app.lambda.WindowInsetsHandler;
import app.selector.SelectorDialogs;
import app.settings.ReadSettingsDialog;
import app.ui.binding.ReadBookBinding;
import app.readview.highlight.AutoPager;
import app.parse.BookFileOps;
import app.parse.FileUtils;
import app.parse.ActivityStarterKt;
import app.palette.AppTheme;
import app.export.ResourceUtils;
import app.autotask.BookSession;
import app.mcp2.Preconditions;
import app.util.AppContext;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import nostr.NostrSigner;
import crypto.keys.MiscHelper;
import result.ResultData;

/**
 * The constructor and several methods cast this to ReadBookActivity, so any subclass that is not a
 * ReadBookActivity fails with ClassCastException when it is constructed.
 */
public abstract class BaseReadActivity extends BaseActivity {
    public final ActivityResultLauncher importLauncher;
    public final ActivityResultLauncher exportLauncher;
    public final ActivityResultLauncher signerLauncher;
    public final Lazy binding$delegate;
    /**
     * 0 means no auto-page state. Any value above 0 makes isMenuShowing true and keeps
     * updateSystemBars on the default style.
     */
    public int autoPageState;
    public final ViewModelLazy viewModel$delegate;
    public final ReadActivityCallback readCallback;

    /**
     * androidx requires registerForActivityResult to be called before the activity reaches
     * STARTED, which is why the launchers are registered here during construction; registering
     * them in a later callback would throw.
     */
    public BaseReadActivity() {
        super(15);
        ReadBookActivity activity = (ReadBookActivity) this;
        exportLauncher = registerForActivityResult(new FileContract(), new ReadActivityResultCallback(activity, 0));
        importLauncher = registerForActivityResult(new IntentContract(6), new ResultHandler(17));
        // A signer app's answer to a "nostrsigner:" request (NostrSigner.signEvent) goes to MiscHelper.onResult, under
        // the request's id also when the app gives none back (backed out of), so the waiting request fails.
        signerLauncher = registerForActivityResult(new ActivityResultContract<Intent, ResultData>() {
            // Holds the id of the most recently launched request, for parseResult to fall back on.
            private String id;

            @Override
            public Intent createIntent(Context context, Intent input) {
                id = input.getStringExtra("id");
                return input;
            }

            @Override
            public ResultData parseResult(int resultCode, Intent intent) {
                // A result can arrive with no Intent; an empty one is created so the id can still
                // be attached and ResultData always carries an Intent.
                if (intent == null) intent = new Intent();
                if (!intent.hasExtra("id")) intent.putExtra("id", id);
                return new ResultData(resultCode, intent);
            }
        }, new MiscHelper(0));

        // Created on the first getBinding call under a lock, so only one binding is built even if
        // two threads read it first.
        binding$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ReadBookBindingProvider(activity, 0));
        // ViewModelLazy takes the class, then the store, factory and extras producers, which here
        // are ReadBookBindingProvider kinds 2, 1 and 3; the view model is fetched on the first
        // getViewModel call.
        viewModel$delegate = new ViewModelLazy(zp.b0_2.a.b(ReadBookViewModel.class),
                new ReadBookBindingProvider(activity, 2),
                new ReadBookBindingProvider(activity, 1),
                new ReadBookBindingProvider(activity, 3));

        readCallback = new ReadActivityCallback(activity, 1);
    }

    @Override
    public final void updateSystemBars() {
        BookFileOps.setVisible(getBinding().navigationBar, !isMenuShowing());
        if (getBinding().readMenu.getVisibility() == 0) {
            super.updateSystemBars();
        } else if (getBinding().searchMenu.getBottomMenuVisible()) {
            super.updateSystemBars();
        } else if (autoPageState > 0) {
            super.updateSystemBars();
        } else if (!FileUtils.getPrefBoolean(AppContext.get(), "immNavigationBar", true)) {
            super.updateSystemBars();
        } else {
            ActivityStarterKt.setNavigationBarColorAuto(this, ReadBookConfig.INSTANCE.getBgMeanColor());
        }
    }

    @Override
    public final ReadBookBinding getBinding() {
        return (ReadBookBinding) binding$delegate.getValue();
    }

    /**
     * True for any positive autoPageState even when no menu view is visible, so those states also
     * hide the navigation bar view.
     */
    public final boolean isMenuShowing() {
        return autoPageState > 0
                || getBinding().readMenu.getVisibility() == 0
                || getBinding().searchMenu.getBottomMenuVisible();
    }

    public final ReadBookViewModel getViewModel() {
        return (ReadBookViewModel) viewModel$delegate.getValue();
    }

    public final void setKeepScreenOn(boolean on) {
        // Tests the current window flag bit 128 first, so addFlags or clearFlags runs only when
        // the requested state differs; repeated calls with the same value do nothing.
        boolean isOn = (getWindow().getAttributes().flags & 128) != 0;
        if (on == isOn) {
            return;
        }
        if (on) {
            getWindow().addFlags(128);
        } else {
            getWindow().clearFlags(128);
        }
    }

    /**
     * Does nothing when the state is unchanged. Entering 1 pauses a running AutoPager by marking
     * it paused and removing it from readView's queued callbacks, then marks reading inactive.
     * Entering 0 resumes the pager and marks reading active. Other values are only stored: going
     * from 1 to 2 leaves the pager paused, and going from 2 back to 0 resumes it.
     */
    public final void setAutoPageState(int state) {
        if (autoPageState != state) {
            autoPageState = state;
            if (state != 0) {
                if (state == 1) {
                    AutoPager autoPager = getBinding().readView.getAutoPager();
                    if (autoPager.isRunning) {
                        autoPager.isPaused = true;
                        autoPager.readView.removeCallbacks(autoPager);
                    }
                    ((ReadBookActivity) this).setReadingActive(false);
                }
            } else {
                getBinding().readView.getAutoPager().resume();
                ((ReadBookActivity) this).setReadingActive(true);
            }
        }
    }

    public final void applyScreenOrientation() {
        // Maps the stored string to a requested-orientation code, for example "3" gives
        // setRequestedOrientation(4). A missing preference or any value outside "0" to "4" leaves
        // the orientation as it is.
        String so = FileUtils.getPrefString(AppContext.get(), "screenOrientation", null);
        if (so != null) {
            switch (so) {
                case "0":
                    setRequestedOrientation(-1);
                    break;
                case "1":
                    setRequestedOrientation(1);
                    break;
                case "2":
                    setRequestedOrientation(0);
                    break;
                case "3":
                    setRequestedOrientation(4);
                    break;
                case "4":
                    setRequestedOrientation(9);
                    break;
            }
        }
    }

    public final void showSettingsFragment() {
        try {
            // Creates the dialog through its no-argument constructor with an empty argument
            // Bundle. Reflective failures are rethrown unchanged through rethrow rather than
            // wrapped.
            androidx.fragment.app.i_2 fragment = (androidx.fragment.app.i_2) ReadSettingsDialog.class.newInstance();
            fragment.setArguments(new Bundle());
            ResourceUtils.showFragmentByClass(zp.b0_2.a, ReadSettingsDialog.class, fragment,
                    getSupportFragmentManager());
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public final void showPageAnimDialog(Function0 callback) {
        // Entries are listed in this fixed order, starting with the default label; the callback is
        // wrapped in SelectItemHandler kind 6 to handle the pick.
        ArrayList items = new ArrayList();
        items.add(getString(R.string.btn_default_s));
        items.add(getString(R.string.page_anim_cover));
        items.add(getString(R.string.page_anim_slide));
        items.add(getString(R.string.page_anim_simulation));
        items.add(getString(R.string.page_anim_scroll));
        items.add(getString(R.string.page_anim_none));
        SelectorDialogs.showSelector(this, R.string.page_anim, items, new SelectItemHandler(callback, 6));
    }

    public final void applyImmersiveMode(boolean isDarkMode, boolean changeBar, boolean forceDarkBg) {
        // On API 30 and above, the insets controller hides a bar only when changeBar is true and
        // ReadBookConfig asks to hide that bar; otherwise the bar is shown.
        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsController controller = getWindow().getInsetsController();
            if (controller != null) {
                if (changeBar && ReadBookConfig.INSTANCE.getHideNavigationBar()) {
                    controller.hide(WindowInsets.Type.navigationBars());
                } else {
                    controller.show(WindowInsets.Type.navigationBars());
                }
                if (changeBar && ReadBookConfig.INSTANCE.getHideStatusBar()) {
                    controller.hide(WindowInsets.Type.statusBars());
                } else {
                    controller.show(WindowInsets.Type.statusBars());
                }
            }
        }

        // The legacy system-UI flags are set on every API level. The base value is 7424 in light
        // mode and 6400 in dark mode; the two differ only in bit 1024. Example: light mode, both
        // bars hidden in config, changeBar true gives 7424 | 514 | 4 = 7942. With changeBar false
        // only 512 is added, giving 7936.
        int flags;
        if (!isDarkMode) {
            flags = 7424;
        } else {
            flags = 6400;
        }
        if (ReadBookConfig.INSTANCE.getHideNavigationBar()) {
            if (changeBar) {
                flags |= 514;
            } else {
                flags |= 512;
            }
        }
        if (ReadBookConfig.INSTANCE.getHideStatusBar() && changeBar) {
            flags |= 4;
        }
        getWindow().getDecorView().setSystemUiVisibility(flags);

        // With changeBar, status-bar icon darkness comes from the current config. Otherwise the
        // background color is picked in order: the reading background's mean color (night theme
        // with bgType 0, or forceDarkBg), then the primary color if the transparentStatusBar
        // preference (default true) is on, then a darkened primary color.
        if (changeBar) {
            ActivityStarterKt.setLightStatusBar(this, ReadBookConfig.INSTANCE.getDurConfig().curStatusIconDark());
        } else {
            int appBgColor;
            if (AppConfig.isNightTheme() && ReadBookConfig.INSTANCE.getDurConfig().curBgType() == 0 || forceDarkBg) {
                appBgColor = ReadBookConfig.INSTANCE.getBgMeanColor();
            } else if (FileUtils.getPrefBoolean(AppContext.get(), "transparentStatusBar", true)) {
                appBgColor = AppTheme.primaryColor(this);
            } else {
                // Primary color darkened by 10%, alpha kept
                int primaryColor = AppTheme.primaryColor(this);
                int alpha = Color.alpha(primaryColor);
                float[] hsv = new float[3];
                Color.colorToHSV(primaryColor, hsv);
                hsv[2] *= 0.9F;
                // HSVToColor returns an opaque color, so its RGB is masked to 24 bits and the
                // original alpha is put back on top; an alpha of 0x80 therefore stays half
                // transparent.
                appBgColor = (alpha << 24) + (0xffffff & Color.HSVToColor(hsv));
            }
            // The light-status-bar flag is set when v4.a_2.c gives at least 0.5 for the chosen
            // color.
            boolean isStatusDark = v4.a_2.c(appBgColor) >= 0.5d;
            ActivityStarterKt.setLightStatusBar(this, isStatusDark);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        BookSession.pendingAction = null;

        applyScreenOrientation();
        // layoutInDisplayCutoutMode exists only from API 28 on. Mode 1 is used when
        // getReadBodyToLh is true and 2 otherwise, and the attributes are written back before
        // super.onCreate.
        if (Build.VERSION.SDK_INT >= 28) {
            Window window = getWindow();
            WindowManager.LayoutParams attr = getWindow().getAttributes();
            Preconditions.setLayoutInDisplayCutoutMode(attr, ReadBookConfig.INSTANCE.getReadBodyToLh() ? 1 : 2);
            window.setAttributes(attr);
        }
        super.onCreate(savedInstanceState);
        BookFileOps.doOnApplyInsets(getBinding().navigationBar, new WindowInsetsHandler(17));
    }

    @Override
    public void onStart() {
        super.onStart();
        NostrSigner signer = NostrSigner.instance;
        // Overwrites any previous client, so the most recently started screen receives signer
        // callbacks.
        NostrSigner.appClient = this.readCallback;
    }

    @Override
    public void onStop() {
        NostrSigner signer = NostrSigner.instance;
        // Clears the client only if it is still this screen's callback, so stopping an older
        // screen after a newer one started keeps the newer screen's client.
        if (NostrSigner.appClient == this.readCallback) {
            NostrSigner.appClient = null;
        }
        super.onStop();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at run time and the original throwable propagates
        // unchanged. The RuntimeException return type lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
