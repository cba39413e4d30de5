// Stand-in for kotlin-reflect's TypeArgumentListMarker under its renamed name typemarkers.ArgumentListMark (the type checker's marker type; nothing here runs the checker).
package typemarkers;

public interface ArgumentListMark {
}
