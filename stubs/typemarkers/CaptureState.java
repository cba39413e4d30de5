// Stand-in for kotlin-reflect's CaptureStatus under its renamed name typemarkers.CaptureState (the type checker's marker type; nothing here runs the checker).
package typemarkers;

public enum CaptureState {
    FOR_SUBTYPING,
    FOR_INCORPORATION,
    FROM_EXPRESSION
}
