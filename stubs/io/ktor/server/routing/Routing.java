// Stand-in for Ktor server's Routing (the Ktor server is not rebuilt here): the root of the routing tree.
package io.ktor.server.routing;

public interface Routing extends Route {
}
