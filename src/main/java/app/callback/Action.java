// What a permission request runs once its permissions are granted.
package app.callback;

public interface Action {
    void run();
}
