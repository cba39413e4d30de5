// Stand-in for kotlin-reflect's FlexibleTypeMarker under its renamed name typemarkers.FlexibleTypeMark (the type checker's marker type; nothing here runs the checker).
package typemarkers;

public interface FlexibleTypeMark extends TypeMark {
}
