package ui.owner;

import io.legado.app.ui.welcome.WelcomeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Closes the splash: the welcome activity opens the main screen and finishes.
 */
public final class SplashCloseAction implements Function0<Unit> {
    public final WelcomeActivity activity;

    public SplashCloseAction(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        activity.startMainActivity();
        return Unit.INSTANCE;
    }
}
