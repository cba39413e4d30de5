// Stand-in for the MCP Kotlin SDK's AbstractTransport (not rebuilt); b is its minified onClose chaining lambda: the
// handler set before runs first, then the new one.
package io.modelcontextprotocol.kotlin.sdk.shared;

import kotlin.jvm.functions.Function0;

public abstract class AbstractTransport {
    public static Object b(Function0 previous, Function0 block) {
        previous.invoke();
        block.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
