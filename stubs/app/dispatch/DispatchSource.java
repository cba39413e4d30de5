// Stand-in for a renamed Media3 source type under app.dispatch.DispatchSource; app.compat.ErrorThrower takes one
// in a constructor and keeps nothing of it. No member is called.
package app.dispatch;

public class DispatchSource {
}
