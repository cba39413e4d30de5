// Stand-in for the context type of an unidentified library piece merged into app.core.ViewPagerHolder (kind 1 keeps it in this$0); no caller reads a member of it.
package resolve;

public class ResolveContext {
}
