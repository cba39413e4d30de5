// Stand-in for BouncyCastle's Pack under the renamed name iy.c_2: k is littleEndianToInt, handed on to BouncyCastle.
package iy;

import org.bouncycastle.util.Pack;

public final class c_2 {
    private c_2() {
    }

    public static int k(int offset, byte[] bytes) {
        return Pack.littleEndianToInt(bytes, offset);
    }
}
