// Stand-in for CameraX's capture-session state listener under the renamed name app.camera2.SessionListener: told
// when a session it follows has finished.
package app.camera2;

public interface SessionListener {
    void onFinished(Object session);
}
