/*
 * Fixed set of 24 shared parameter objects, each wrapping its own CipherSpec. The constants cover
 * every pairing of first argument 16, 24 or 32 with second argument 2 or 3, with four constants, A
 * to D, per pairing. KeyParameters does not override equals, so constants built from the same
 * arguments are still distinct objects that compare unequal. Telling them apart depends on which
 * constant is held, not on the spec's values.
 */
package crypto.keyparams;

import ciphers.CipherSpec;

public final class KeyParameters {
    public static final KeyParameters KEY16_MODE2_A;
    public static final KeyParameters KEY16_MODE2_B;
    public static final KeyParameters KEY16_MODE2_C;
    public static final KeyParameters KEY16_MODE2_D;
    public static final KeyParameters KEY16_MODE3_A;
    public static final KeyParameters KEY16_MODE3_B;
    public static final KeyParameters KEY16_MODE3_C;
    public static final KeyParameters KEY16_MODE3_D;
    public static final KeyParameters KEY24_MODE2_A;
    public static final KeyParameters KEY24_MODE2_B;
    public static final KeyParameters KEY24_MODE2_C;
    public static final KeyParameters KEY24_MODE2_D;
    public static final KeyParameters KEY24_MODE3_A;
    public static final KeyParameters KEY24_MODE3_B;
    public static final KeyParameters KEY24_MODE3_C;
    public static final KeyParameters KEY24_MODE3_D;
    public static final KeyParameters KEY32_MODE2_A;
    public static final KeyParameters KEY32_MODE2_B;
    public static final KeyParameters KEY32_MODE2_C;
    public static final KeyParameters KEY32_MODE2_D;
    public static final KeyParameters KEY32_MODE3_A;
    public static final KeyParameters KEY32_MODE3_B;
    public static final KeyParameters KEY32_MODE3_C;
    public static final KeyParameters KEY32_MODE3_D;
    /**
     * Its elementLength fixes the encoding sizes that PrivateKeyParams and PublicKeyParams check.
     */
    public final CipherSpec params;

    static {
        // Each constant gets a new CipherSpec, so no two constants share one, even constants such
        // as A and B with equal arguments.
        KEY16_MODE2_A = new KeyParameters(new CipherSpec(16, 2));
        KEY16_MODE2_B = new KeyParameters(new CipherSpec(16, 2));
        KEY24_MODE2_A = new KeyParameters(new CipherSpec(24, 2));
        KEY24_MODE2_B = new KeyParameters(new CipherSpec(24, 2));
        KEY32_MODE2_A = new KeyParameters(new CipherSpec(32, 2));
        KEY32_MODE2_B = new KeyParameters(new CipherSpec(32, 2));
        KEY16_MODE3_A = new KeyParameters(new CipherSpec(16, 3));
        KEY16_MODE3_B = new KeyParameters(new CipherSpec(16, 3));
        KEY24_MODE3_A = new KeyParameters(new CipherSpec(24, 3));
        KEY24_MODE3_B = new KeyParameters(new CipherSpec(24, 3));
        KEY32_MODE3_A = new KeyParameters(new CipherSpec(32, 3));
        KEY32_MODE3_B = new KeyParameters(new CipherSpec(32, 3));
        KEY16_MODE2_C = new KeyParameters(new CipherSpec(16, 2));
        KEY16_MODE2_D = new KeyParameters(new CipherSpec(16, 2));
        KEY24_MODE2_C = new KeyParameters(new CipherSpec(24, 2));
        KEY24_MODE2_D = new KeyParameters(new CipherSpec(24, 2));
        KEY32_MODE2_C = new KeyParameters(new CipherSpec(32, 2));
        KEY32_MODE2_D = new KeyParameters(new CipherSpec(32, 2));
        KEY16_MODE3_C = new KeyParameters(new CipherSpec(16, 3));
        KEY16_MODE3_D = new KeyParameters(new CipherSpec(16, 3));
        KEY24_MODE3_C = new KeyParameters(new CipherSpec(24, 3));
        KEY24_MODE3_D = new KeyParameters(new CipherSpec(24, 3));
        KEY32_MODE3_C = new KeyParameters(new CipherSpec(32, 3));
        KEY32_MODE3_D = new KeyParameters(new CipherSpec(32, 3));
    }

    /**
     * Keeps the given spec as is. Because the constructor is public, other code can create
     * parameters beyond the 24 constants.
     */
    public KeyParameters(CipherSpec params) {
        super();
        this.params = params;
    }
}
