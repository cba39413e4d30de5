// Stand-in for ktor-server-core's ApplicationCallPipeline (no ktor server is served here): the pipeline a plugin is installed into.
package io.ktor.server.application;

public class ApplicationCallPipeline {
}
