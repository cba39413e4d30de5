// Stand-in for kotlin-reflect's TypeArgumentMarker under its renamed name typemarkers.ArgumentMark (the type checker's marker type; nothing here runs the checker).
package typemarkers;

public interface ArgumentMark {
}
