/*
 * An Action whose run does nothing, for callers requiring one.
 */
package app.compose.view;

public final class EmptyAction implements Action {
    @Override public void run() {

    }
}
