// Stand-in for the session holder passed to app.media.MediaKeyHandler's second constructor under the renamed name holders.StateHolder.
package holders;

public class StateHolder {
}
