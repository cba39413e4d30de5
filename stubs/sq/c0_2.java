// Stand-in for kotlin-reflect's TypeAliasConstructorDescriptorImpl.Companion under its renamed name sq.c0_2.
package sq;

public final class c0_2 {
    c0_2() {
    }
}
