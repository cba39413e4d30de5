// Stand-in for an unidentified library event type under the renamed name events.Event (only its type is used, by
// the no-op handlers in app.mcp2.Preconditions).
package events;

public class Event {
}
