// Stand-in for Media3's ListenerSet.Event under its renamed name: run on each listener.
package app.mediautil;

public interface ListenerEvent {
    void invoke(Object listener);
}
