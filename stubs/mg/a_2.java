// Stand-in for JsonPath's JsonProvider under its renamed name mg.a_2: q0 the UNDEFINED marker for an absent key, b0 isArray.
package mg;

public interface a_2 {
    Object q0 = new Object();

    boolean b0(Object o);
}
