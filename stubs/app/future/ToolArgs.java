// Stand-in for CameraX's Futures.immediateFuture under the renamed name app.future.ToolArgs: completed gives a
// future already holding the value.
package app.future;

import app.concurrent.ComposeViewNode;

public final class ToolArgs {
    private ToolArgs() {
    }

    public static ComposeViewNode completed(Object value) {
        ComposeViewNode future = new ComposeViewNode();
        future.complete(value);
        return future;
    }
}
