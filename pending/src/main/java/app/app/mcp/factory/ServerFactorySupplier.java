/*
 * Maps a single stored index to a parameterless call across the server, session and transport
 * classes, plus a helper and two fixed booleans. One class can therefore stand in for many
 * no-argument suppliers. Only the index is kept, and each invoke makes a fresh call. Repeated
 * invokes may return different objects if the target method creates new ones.
 */
package app.mcp.factory;

import helper.ServerFactoryHelper;

import io.modelcontextprotocol.kotlin.sdk.server.Server;
import io.modelcontextprotocol.kotlin.sdk.server.ServerSession;
import io.modelcontextprotocol.kotlin.sdk.server.StdioServerTransport;
import io.modelcontextprotocol.kotlin.sdk.server.StreamableHttpServerTransport;
import io.modelcontextprotocol.kotlin.sdk.server.WebSocketMcpKtorServerExtensionsKt;
import io.modelcontextprotocol.kotlin.sdk.server.WebSocketMcpServerTransport;

import kotlin.jvm.functions.Function0;

public final class ServerFactorySupplier implements Function0 {
    public final int index;

    public ServerFactorySupplier(int index) {
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Indexes group by owner: 0 to 8 call Server, 9 to 17 ServerSession, and 18 to 23
        // StdioServerTransport. Index 24 calls StreamableHttpServerTransport, 25 the WebSocket
        // Ktor extensions, 26 WebSocketMcpServerTransport and 27 ServerFactoryHelper.create. For
        // example, index 20 returns the result of StdioServerTransport.f().
        switch (this.index) {
            case 0:
                return Server.u();
            case 1:
                return Server.O();
            case 2:
                return Server.F();
            case 3:
                return Server.N();
            case 4:
                return Server.a();
            case 5:
                return Server.f();
            case 6:
                return Server.y();
            case 7:
                return Server.d();
            case 8:
                return Server.w();
            case 9:
                return ServerSession.w();
            case 10:
                return ServerSession.C();
            case 11:
                return ServerSession.z();
            case 12:
                return ServerSession.v();
            case 13:
                return ServerSession.G();
            case 14:
                return ServerSession.H();
            case 15:
                return ServerSession.x();
            case 16:
                return ServerSession.E();
            case 17:
                return ServerSession.J();
            case 18:
                return StdioServerTransport.k();
            case 19:
                return StdioServerTransport.g();
            case 20:
                return StdioServerTransport.f();
            case 21:
                return StdioServerTransport.j();
            case 22:
                return StdioServerTransport.e();
            case 23:
                return StdioServerTransport.i();
            case 24:
                return StreamableHttpServerTransport.e();
            case 25:
                return WebSocketMcpKtorServerExtensionsKt.c();
            case 26:
                return WebSocketMcpServerTransport.j();
            case 27:
                return ServerFactoryHelper.create();
            // Index 28 yields Boolean.TRUE. Every index not listed, such as 29 or -1, yields
            // Boolean.FALSE rather than throwing, so a mistyped index shows up as false instead of
            // as an error.
            case 28:
                return Boolean.TRUE;
            default:
                return Boolean.FALSE;
        }
    }
}
