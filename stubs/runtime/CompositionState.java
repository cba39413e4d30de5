// Stand-in for the lock object passed to app.media.MediaKeyHandler's second constructor under the renamed name runtime.CompositionState.
package runtime;

public class CompositionState {
}
