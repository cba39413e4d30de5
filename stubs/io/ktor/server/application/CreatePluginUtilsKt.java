// Stand-in for lambda bodies of ktor-server-core's CreatePluginUtils.kt under their minified names: b installs a plugin made by createApplicationPlugin(name, body) into a pipeline, running body on its builder.
package io.ktor.server.application;

import kotlin.jvm.functions.Function1;

public final class CreatePluginUtilsKt {
    private CreatePluginUtilsKt() {
    }

    public static PluginBuilder b(String name, Function1 body, ApplicationCallPipeline pipeline) {
        PluginBuilder builder = new PluginBuilder(name, pipeline);
        body.invoke(builder);
        return builder;
    }
}
