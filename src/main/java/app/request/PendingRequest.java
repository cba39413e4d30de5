// A permission request waiting in app.request.RequestQueue: the permissions asked for (items), the rationale's
// title, what runs once granted (callback) and when it was last shown.
package app.request;

import java.util.ArrayList;

public class PendingRequest {
    public final ArrayList<String> items = new ArrayList<>();
    public String title;
    public Object callback;
    public long shownAt;
}
