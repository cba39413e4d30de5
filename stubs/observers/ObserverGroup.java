// Stand-in for a list of observers (app.media.MediaKeyHandler notifyCallbacks) under the renamed name observers.ObserverGroup.
package observers;

import java.util.ArrayList;
import java.util.List;

public class ObserverGroup {
    public final List<Object> observers = new ArrayList<>();
}
