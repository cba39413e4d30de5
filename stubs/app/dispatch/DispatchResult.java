// Stand-in for a renamed Media3 result type under app.dispatch.DispatchResult; app.compat.ErrorThrower's last
// kind casts to it. No member is called.
package app.dispatch;

public class DispatchResult {
}
