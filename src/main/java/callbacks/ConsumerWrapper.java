// A script's result callback (ui/owner/AwaitDeferredCoroutine case 14): hands the WebView's result to the function.
package callbacks;

import android.webkit.ValueCallback;

import kotlin.jvm.functions.Function1;

public final class ConsumerWrapper implements ValueCallback<String> {
    private final Function1 function;
    private final int kind;

    public ConsumerWrapper(Function1 function, int kind) {
        this.function = function;
        this.kind = kind;
    }

    @Override
    public void onReceiveValue(String value) {
        function.invoke(value);
    }
}
