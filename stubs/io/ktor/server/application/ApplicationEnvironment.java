// Stand-in for ktor-server-core's ApplicationEnvironment, handed to the handlers of application events; nothing of
// it is read here.
package io.ktor.server.application;

public class ApplicationEnvironment {
}
