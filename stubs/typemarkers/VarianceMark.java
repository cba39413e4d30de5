// Stand-in for kotlin-reflect's TypeVariance under its renamed name typemarkers.VarianceMark (the type checker's marker type; nothing here runs the checker).
package typemarkers;

public interface VarianceMark {
}
