// Kotlin name for kotlin.jvm.functions.Function0 under its renamed name app.mcp.factory.q_2 (a logger's lazy message): a typealias of the real type.
package app.mcp.factory

typealias q_2 = () -> Any?
