// Stand-in for an observer told of a change (app.media.MediaKeyHandler notifyCallbacks) under the renamed name observers.Observer.
package observers;

public interface Observer {
    void onChanged();
}
