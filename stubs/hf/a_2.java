// Stand-in for ZXing's BitArray under its renamed name hf.a_2, over the real com.google.zxing.common.BitArray: b the size, d(i) a bit.
package hf;

import com.google.zxing.common.BitArray;

public class a_2 {
    public final BitArray bits;
    public final int b;

    public a_2(BitArray bits) {
        this.bits = bits;
        this.b = bits.getSize();
    }

    public boolean d(int index) {
        return bits.get(index);
    }
}
