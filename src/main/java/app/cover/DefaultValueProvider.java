/*
 * Supplies default values or runs a reset, chosen by a mode number fixed at construction. Modes 0
 * and 2 to 5 return the app's own defaults, from the pixel size of 56dp to the theme's default
 * configurations. Mode 1 instead writes the default bar elevation to preferences, reapplies skin
 * preferences and returns Unit. Modes 6 and up each return what served.InJar.lambda yields for a
 * fixed key string, and every mode outside 0 to 28 shares the last key.
 */
package app.cover;

import app.bar.BarDimens;
import app.bar.BarElevation;
import kotlin.Lazy;
import kotlin.Unit;
import app.defaults.DefaultValues;
import kotlin.jvm.functions.Function0;
import app.parse.FileUtils;
import app.context.AppContextHolder;
import ui.theme.SelectionColorsDefaults;

import io.ktor.util.StatelessHmacNonceManager;
import io.legado.app.help.config.ThemeConfig;
import io.legado.app.ui.config.BottomBarSkinAssignActivity;
import io.modelcontextprotocol.kotlin.sdk.server.ClientConnectionImpl;
import io.modelcontextprotocol.kotlin.sdk.server.FeatureNotificationService;
import io.modelcontextprotocol.kotlin.sdk.server.FeatureRegistry;
import io.modelcontextprotocol.kotlin.sdk.server.KtorServerHelpersKt;
import io.modelcontextprotocol.kotlin.sdk.server.KtorServerKt;
import io.modelcontextprotocol.kotlin.sdk.server.Server;

public final class DefaultValueProvider implements Function0 {
    public final int mode;

    /**
     * The SkinPrefs argument is not kept; this constructor only fixes mode 1.
     */
    public DefaultValueProvider(SkinPrefs skinPrefs) {
        this.mode = 1;
    }

    @Override // app.function.Producer
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                int defaultTab = BottomBarSkinAssignActivity.DEFAULT_TAB;
                // Converted with FileUtils.dp, truncated to int, then boxed.
                return Integer.valueOf((int) FileUtils.dp(56.0f));
            }
            case 1: {
                DefaultValues defaultValues = DefaultValues.INSTANCE;
                Lazy barDimens = BarDimens.DEFAULT;
                // Resets the stored elevation to the lazy default. In putIntPref the value comes
                // before the key.
                int elevation = ((Number) BarElevation.elevation.getValue()).intValue();
                FileUtils.putIntPref(AppContextHolder.get(), elevation, "barElevation");
                SkinPrefs.apply();
                return Unit.INSTANCE;
            }
            // Modes 2 to 5 return fixed defaults: no value, the default selection colours, false,
            // and the theme's default configurations.
            case 2:
                return null;
            case 3:
                return SelectionColorsDefaults.selectionColors;
            case 4:
                return Boolean.FALSE;
            case 5:
                return ThemeConfig.getDefaultConfigs();
            case 6:
                // Each remaining mode returns what served.InJar.lambda yields for its key. Nothing
                // is cached here, so the lookup runs on every call.
                return served.InJar.lambda("StatelessHmacNonceManager.a");
            case 7:
                return served.InJar.lambda("StatelessHmacNonceManager.b");
            case 8:
                return served.InJar.lambda("ClientConnectionImpl.i");
            case 9:
                return served.InJar.lambda("ClientConnectionImpl.f");
            case 10:
                return served.InJar.lambda("ClientConnectionImpl.o");
            case 11:
                return served.InJar.lambda("ClientConnectionImpl.g");
            case 12:
                return served.InJar.lambda("FeatureNotificationService.i");
            case 13:
                return served.InJar.lambda("FeatureRegistry.c");
            case 14:
                return served.InJar.lambda("FeatureRegistry.o");
            case 15:
                return served.InJar.lambda("KtorServerHelpersKt.a");
            case 16:
                return served.InJar.lambda("KtorServerKt.s");
            case 17:
                return served.InJar.lambda("KtorServerKt.x");
            case 18:
                return served.InJar.lambda("KtorServerKt.g");
            case 19:
                return served.InJar.lambda("KtorServerKt.e");
            case 20:
                return served.InJar.lambda("Server.K");
            case 21:
                return served.InJar.lambda("Server.x");
            case 22:
                return served.InJar.lambda("Server.m");
            case 23:
                return served.InJar.lambda("Server.E");
            case 24:
                return served.InJar.lambda("Server.I");
            case 25:
                return served.InJar.lambda("Server.L");
            case 26:
                return served.InJar.lambda("Server.b");
            case 27:
                return served.InJar.lambda("Server.q");
            case 28:
                return served.InJar.lambda("Server.A");
            // Any mode above 28 or below 0 lands here.
            default:
                return served.InJar.lambda("Server.o");
        }
    }

    /**
     * Any int is accepted, and out-of-range values select the default branch.
     */
    public DefaultValueProvider(int i) {
        this.mode = i;
    }
}
