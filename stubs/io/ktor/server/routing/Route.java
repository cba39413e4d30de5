// Stand-in for Ktor server's Route (the Ktor server is not rebuilt here): a node of the routing tree.
package io.ktor.server.routing;

public interface Route {
}
