// Stand-in for ZXing's RSS-expanded CurrentParsingState under the renamed name d5.z_2: b the bit position, c the encoding (1 numeric, 2 alphanumeric, 3 ISO/IEC 646).
package d5;

public class z_2 {
    public int b;
    public int c = 1;
}
