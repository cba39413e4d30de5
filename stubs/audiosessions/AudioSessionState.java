// Stand-in for Media3's player audio-session state under the renamed name audiosessions.AudioSessionState: sessionId the current id
// (an Integer), handler the HandlerWrapper updates are posted on, listener told of each new id.
package audiosessions;

public class AudioSessionState {
    public Object sessionId;
    public Object handler;
    public Listener listener;

    public interface Listener {
        void onAudioSessionIdChanged(int sessionId);
    }
}
