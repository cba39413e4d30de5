// Stand-in for kotlin-reflect's CapturedTypeConstructorMarker under its renamed name typemarkers.CapturedConstructorMark (the type checker's marker type; nothing here runs the checker).
package typemarkers;

public interface CapturedConstructorMark extends ConstructorMark {
}
