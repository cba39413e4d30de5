/*
 * Shared single instance whose input method never returns normally; every call ends by throwing.
 */
package app.compose.view;

import android.view.View;

import input.InputData;
import input.Pointer;

public final class InputHandler {
    public static final InputHandler INSTANCE = new InputHandler();

    public final boolean handleInput(View view, InputData event, Pointer pointer) {
        // Always throws
        throw null;
    }
}
