// Stand-in for kotlin-reflect's SimpleTypeMarker under its renamed name typemarkers.SimpleTypeMark (the type checker's marker type; nothing here runs the checker).
package typemarkers;

public interface SimpleTypeMark extends TypeMark, ArgumentListMark {
}
