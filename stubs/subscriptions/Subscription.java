// Stand-in for a subscription under the renamed name subscriptions.Subscription (app/sidesheet/SheetTask 6): while
// active, its callbacks run once on code 5 and are cleared.
package subscriptions;

import java.util.ArrayList;

public class Subscription {
    public final Object lock = new Object();
    public ArrayList callbacks = new ArrayList();
    public boolean active = true;

    public boolean isActive() {
        return active;
    }

    public static void clear() {
    }
}
