// Stand-in for kotlin-reflect's KTypeParameterOwnerImpl under its renamed name app.ui.binding2.s1_2: a declaration that owns type parameters.
package app.ui.binding2;

public interface s1_2 {
}
