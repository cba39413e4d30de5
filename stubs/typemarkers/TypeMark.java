// Stand-in for kotlin-reflect's KotlinTypeMarker under its renamed name typemarkers.TypeMark (the type checker's marker type; nothing here runs the checker).
package typemarkers;

public interface TypeMark {
}
