// Stand-in for Compose UI's FontFamily under its renamed name r3.r_2: a generic family by name ("sans-serif",
// "serif", "monospace", "cursive"; null for the default).
package r3;

public class r_2 {
    public final String name;

    public r_2(String name) {
        this.name = name;
    }
}
