// Stand-in for the handle type of an unidentified library piece merged into app.core.ViewPagerHolder (kind 1 keeps it in source); no caller reads a member of it.
package base;

public class Handle {
}
