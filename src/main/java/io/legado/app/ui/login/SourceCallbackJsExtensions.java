// The `java` helpers of a source's callback script (app/callbacks/ActionHandler 16 binds one beside the result,
// book and chapter).
package io.legado.app.ui.login;

import io.legado.app.help.JsExtensionsAndroid;

public interface SourceCallbackJsExtensions extends JsExtensionsAndroid {
}
