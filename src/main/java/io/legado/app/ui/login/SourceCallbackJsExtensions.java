package io.legado.app.ui.login;

import kotlin.Unit;

/**
 * The object a book source's event script sees as "java" (the script's bindings put it beside the event, the
 * result, the book and the chapter). buildAlert fills the alert a script asks for: its title, its message and
 * the labels of its buttons (a null label leaves that button out).
 */
public class SourceCallbackJsExtensions {

    public static Object buildAlert(SourceCallbackJsExtensions extensions, String title, String message, String positive,
                                    String negative, appcompat.dialog.k_2 builder) {
        builder.setTitle(title);
        builder.setMessage(message);
        if (positive != null) builder.setPositiveButton(positive, null);
        if (negative != null) builder.setNegativeButton(negative, null);
        return Unit.INSTANCE;
    }
}
