/*
 * Private key parameters made of four byte parts, each elementLength long. The first two form an
 * XYPoint and the last two go into a ProducerHolder with 11. One constructor slices a single
 * encoding and checks its length; the other takes the four parts directly, without any length
 * check.
 */
package crypto.keyparams;

import app.core.ProducerHolder;

import checks.Preconditions;

public final class PrivateKeyParams extends keys.AsymmetricKeyParameter {
    public final points.XYPoint publicPart;
    public final ProducerHolder privatePart;

    public PrivateKeyParams(KeyParameters parameters, byte[] encoding) {
        super(parameters, true);
        int size = parameters.params.elementLength();
        // Example: elementLength 32 requires 128 bytes, split at 32, 64 and 96. Any other length
        // goes to Preconditions.fail and the constructor never completes.
        int total = size << 2;
        if (encoding.length != total) {
            Preconditions.fail("private key encoding does not match parameters");
            throw null;
        }

        int half = size << 1;
        this.publicPart = new points.XYPoint(arrays.ByteArrays.copyRange(0, encoding, size),
                arrays.ByteArrays.copyRange(size, encoding, half));
        int threeQuarters = size * 3;
        this.privatePart = new ProducerHolder(11, arrays.ByteArrays.copyRange(half, encoding, threeQuarters),
                arrays.ByteArrays.copyRange(threeQuarters, encoding, total));
    }

    public PrivateKeyParams(KeyParameters parameters, byte[] first, byte[] second, byte[] third, byte[] fourth) {
        super(parameters, true);
        this.publicPart = new points.XYPoint(first, second);
        this.privatePart = new ProducerHolder(11, third, fourth);
    }
}
