// Stand-in for kotlin-reflect's TypeParameterMarker under its renamed name typemarkers.ParameterMark (the type checker's marker type; nothing here runs the checker).
package typemarkers;

public interface ParameterMark {
}
