// Stand-in for ICU4J's CharsetMatch under its renamed name ek.c_2: b is the charset name.
package ek;

public class c_2 {
    public final String b;

    public c_2(String name) {
        this.b = name;
    }
}
