// Stand-in for kotlin-reflect's TypeSubstitution under its renamed name types.Substitutor (part of the type checker that convert.TypeHolder bridges; nothing here runs it).
package types;

public interface Substitutor {
    /** The argument's substituted projection, or null when it has none. */
    Object substitute(TypeNode type);
}
