// Stand-in for kotlin-reflect's TypeConstructorMarker under its renamed name typemarkers.ConstructorMark (the type checker's marker type; nothing here runs the checker).
package typemarkers;

public interface ConstructorMark {
}
