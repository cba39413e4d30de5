// Stand-in for ktor-server-websockets' WebSockets plugin: context is the job all its sessions run under. Plugin.a,
// the handler of ApplicationStopPreparing under its minified name, completes that job so sessions wind down.
package io.ktor.server.websocket;

import io.ktor.server.application.ApplicationEnvironment;

import kotlin.Unit;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobKt;

public class WebSockets {
    public final CompletableJob context = JobKt.Job(null);

    public static final class Plugin {
        private Plugin() {
        }

        public static Object a(WebSockets plugin, ApplicationEnvironment environment) {
            plugin.context.complete();
            return Unit.INSTANCE;
        }
    }
}
