// Stand-in for JsonPath's JsonProvider under its renamed name mg.a_2, handing on to the served one: q0 the UNDEFINED marker for an absent key, b0 isArray.
package mg;

public interface a_2 extends com.jayway.jsonpath.spi.json.JsonProvider {
    Object q0 = UNDEFINED;

    boolean b0(Object o);
}
