// Stand-in for Media3's audio-session update task under the renamed name mediautil.SessionUpdate: tells the state's listener of the new id,
// when that id is still the current one.
package mediautil;

import audiosessions.AudioSessionState;

public class SessionUpdate implements Runnable {
    public final AudioSessionState state;
    public final Integer sessionId;
    public final int kind;

    public SessionUpdate(AudioSessionState state, Integer sessionId, int kind) {
        this.state = state;
        this.sessionId = sessionId;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (sessionId.equals(state.sessionId) && state.listener != null) {
            state.listener.onAudioSessionIdChanged(sessionId);
        }
    }
}
