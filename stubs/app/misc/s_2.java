// Stand-in for kotlinx-serialization's ElementMarker under the renamed name app.misc.s_2: b whether the element last
// read is optional and not nullable.
package app.misc;

public class s_2 {
    public boolean b;
}
