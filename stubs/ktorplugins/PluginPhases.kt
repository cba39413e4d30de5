// Stand-in for Ktor's PluginBuilder.onDefaultPhaseWithMessage lambda (a private synthetic method of ktor-server-core,
// which a merged class calls): intercepts [phase] of [pipeline]; each call's context is made by [contextInit] from
// the plugin's config and the pipeline context, and [block] runs with it, the call and the subject.
package ktorplugins

import io.ktor.server.application.PipelineCall
import io.ktor.server.application.PluginBuilder
import io.ktor.util.pipeline.Pipeline
import io.ktor.util.pipeline.PipelineContext
import io.ktor.util.pipeline.PipelinePhase

object PluginPhases {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun onDefaultPhase(
        phase: PipelinePhase,
        builder: PluginBuilder<*>,
        name: String,
        block: Function4<*, *, *, *, *>,
        contextInit: Function2<*, *, *>,
        pipeline: Pipeline<*, *>,
    ): Any {
        val run = block as suspend (Any?, PipelineCall, Any) -> Unit
        val init = contextInit as (Any?, PipelineContext<Any, PipelineCall>) -> Any?
        (pipeline as Pipeline<Any, PipelineCall>).intercept(phase) { subject ->
            run(init(builder.pluginConfig, this), context, subject)
        }
        return Unit
    }
}
