// Stand-in for the app's WebView bridge host under its renamed name app.bridge.n_2 (app/bridge/DispatchHolder kinds 11 and the WebView screen): close ends the screen, l sets its orientation from a script's string.
package app.bridge;

public interface n_2 {
    void close();

    void l(String orientation);
}
