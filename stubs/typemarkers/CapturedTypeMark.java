// Stand-in for kotlin-reflect's CapturedTypeMarker under its renamed name typemarkers.CapturedTypeMark (the type checker's marker type; nothing here runs the checker).
package typemarkers;

public interface CapturedTypeMark extends SimpleTypeMark {
}
