// Stand-in for Media3's LoadEventInfo under its renamed name.
package app.loading;

public class LoadInfo {
}
