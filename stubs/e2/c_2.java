// Stand-in for Compose runtime's ManagedValuesStore under its renamed name e2.c_2: b whether it is installed (b() installs it), c whether it has entered a composition.
package e2;

public class c_2 {
    public boolean b;
    public boolean c;

    public void b() {
        b = true;
    }
}
