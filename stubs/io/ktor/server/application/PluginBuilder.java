// Stand-in for ktor-server-core's PluginBuilder: a plugin being built, its name and the pipeline it is installed into.
package io.ktor.server.application;

public class PluginBuilder {
    public final String name;
    public final ApplicationCallPipeline pipeline;

    public PluginBuilder(String name, ApplicationCallPipeline pipeline) {
        this.name = name;
        this.pipeline = pipeline;
    }
}
