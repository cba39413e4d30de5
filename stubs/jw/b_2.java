// Stand-in for BouncyCastle's ChaCha7539Engine under the renamed name jw.b_2, with its fields opened as the inlined caller uses them; the block function hands on to BouncyCastle's ChaChaEngine.chachaCore.
package jw;

import java.nio.charset.StandardCharsets;

import org.bouncycastle.crypto.engines.ChaChaEngine;
import org.bouncycastle.util.Pack;

public final class b_2 {
    /** "expand 16-byte k" then "expand 32-byte k" as little-endian words (Salsa20Engine.TAU_SIGMA). */
    public static final int[] i = Pack.littleEndianToInt("expand 16-byte kexpand 32-byte k".getBytes(StandardCharsets.US_ASCII), 0, 8);

    /** rounds */
    public int a;
    /** index into the key stream block */
    public int b;
    /** engine state */
    public int[] c;
    /** working buffer */
    public int[] d;
    /** key stream block (64 bytes) */
    public byte[] e;
    /** byte counters for the 2^70 limit */
    public int f;
    public int g;
    public int h;

    /** generateKeyStream: one ChaCha block of the current state into [output]. */
    public void a(byte[] output) {
        ChaChaEngine.chachaCore(a, c, d);
        Pack.intToLittleEndian(d, output, 0);
    }
}
