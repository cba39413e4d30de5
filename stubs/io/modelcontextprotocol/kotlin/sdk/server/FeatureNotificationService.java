// Stand-in for the MCP Kotlin SDK's FeatureNotificationService (not rebuilt); the static methods are its minified
// log-message lambdas for sessions subscribing to list-changed and resource-update notifications.
package io.modelcontextprotocol.kotlin.sdk.server;

public class FeatureNotificationService {
    // resource update subscriptions: resource uri and session
    public static Object c(String uri, ServerSession session) {
        return "Subscribing to resource " + uri + " update notifications for sessionId: " + session.getSessionId();
    }

    public static Object a(String uri, ServerSession session) {
        return "Subscribed to resource " + uri + " update notifications for sessionId: " + session.getSessionId();
    }

    public static Object p(String uri, ServerSession session) {
        return "Unsubscribing from resource " + uri + " update notifications for sessionId: " + session.getSessionId();
    }

    public static Object d(String uri, ServerSession session) {
        return "Unsubscribed from resource " + uri + " update notifications for sessionId: " + session.getSessionId();
    }

    // list-changed subscriptions
    public static Object m(ServerSession session) {
        return "Subscribing session for notifications sessionId: " + session.getSessionId();
    }

    public static Object h(ServerSession session) {
        return "Session already subscribed: " + session.getSessionId();
    }

    public static Object l(ServerSession session) {
        return "Subscribed session for notifications sessionId: " + session.getSessionId();
    }

    public static Object e(ServerSession session) {
        return "Unsubscribing from list changed notifications for sessionId: " + session.getSessionId();
    }

    public static Object g(ServerSession session) {
        return "Unsubscribed from list changed notifications for sessionId: " + session.getSessionId();
    }
}
