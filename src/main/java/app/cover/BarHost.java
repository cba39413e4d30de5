package app.cover;

import eventbus.EventBus;

/**
 * The screens with top and bottom bars. After the bar elevation setting changes, refreshBars tells them
 * (event "barElevation") to apply it again.
 */
public final class BarHost {
    public static final String EVENT = "barElevation";

    private BarHost() {
    }

    public static void refreshBars() {
        EventBus.get(EVENT).post("");
    }
}
