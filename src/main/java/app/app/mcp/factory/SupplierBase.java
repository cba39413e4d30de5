/*
 * Declares an empty abstract base for Kotlin no-argument function implementations.
 */
package app.mcp.factory;

import kotlin.jvm.functions.Function0;

public abstract class SupplierBase implements Function0 {
}
