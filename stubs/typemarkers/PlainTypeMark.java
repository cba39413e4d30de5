// Stand-in for kotlin-reflect's RigidTypeMarker under its renamed name typemarkers.PlainTypeMark (the type checker's marker type; nothing here runs the checker).
package typemarkers;

public interface PlainTypeMark extends SimpleTypeMark {
}
