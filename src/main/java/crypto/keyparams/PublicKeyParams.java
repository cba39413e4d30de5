/*
 * Public key parameters from an encoding of exactly twice elementLength bytes, split into two
 * equal halves held in a ProducerHolder with 11. For elementLength 32, a 64-byte encoding gives
 * parts 0 to 32 and 32 to 64; any other length goes to Preconditions.fail.
 */
package crypto.keyparams;

import app.core.ProducerHolder;

import checks.Preconditions;

public final class PublicKeyParams extends keys.AsymmetricKeyParameter {
    public final ProducerHolder publicPart;

    public PublicKeyParams(KeyParameters parameters, byte[] encoding) {
        super(parameters, false);
        int size = parameters.params.elementLength();
        int total = size << 1;
        if (encoding.length != total) {
            Preconditions.fail("public key encoding does not match parameters");
            throw null;
        }

        this.publicPart = new ProducerHolder(11, arrays.ByteArrays.copyRange(0, encoding, size),
                arrays.ByteArrays.copyRange(size, encoding, total));
    }
}
