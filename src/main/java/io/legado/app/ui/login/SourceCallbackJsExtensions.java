// The `java` helpers of a source's callback or login script (app/callbacks/ActionHandler 16 binds one beside the result,
// book and chapter; MultiTaskCoroutine cases 3 and 4 take one from a login screen).
package io.legado.app.ui.login;

import io.legado.app.help.JsExtensionsAndroid;
import kotlin.Unit;

public interface SourceCallbackJsExtensions extends JsExtensionsAndroid {

    /**
     * Fills the alert a script asks for: its title, its message and the labels of its buttons (a null label leaves
     * that button out).
     */
    static Object buildAlert(SourceCallbackJsExtensions extensions, String title, String message, String positive,
                             String negative, appcompat.dialog.k_2 builder) {
        builder.setTitle(title);
        builder.setMessage(message);
        if (positive != null) builder.setPositiveButton(positive, null);
        if (negative != null) builder.setNegativeButton(negative, null);
        return Unit.INSTANCE;
    }
}
