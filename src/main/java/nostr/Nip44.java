/*
 * Implements the receiving side of NIP-44 v2. getConversationKey turns a secret key and a partner
 * x-only key into a 32-byte key through ECDH and HMAC-SHA-256, and decrypt uses that key for each
 * message. decrypt checks sizes and the version byte, expands the message nonce into ChaCha20 and
 * HMAC keys with hkdfExpand, and verifies the tag before chacha20Xor decrypts. It then reads the
 * length prefix and checks the padding against calcPaddedLen. hmacSha256 and chacha20Xor build
 * their Mac or cipher state fresh on each call.
 */
package nostr;

import checks.Preconditions;
import fr.acinq.secp256k1.Secp256k1;

import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Collection;
import java.util.Iterator;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.crypto.DataLengthException;
import org.bouncycastle.crypto.MaxBytesExceededException;
import org.bouncycastle.crypto.OutputLengthException;

/**
 * NIP-44 v2 conversation keys and decryption.
 *
 * The conversation key comes from an ECDH of the own secret key and the partner's public key,
 * keyed through HMAC-SHA-256 under "nip44-v2". Payloads are base64, carry a 32-byte nonce,
 * ChaCha20-encrypted padded plaintext and an HMAC-SHA-256 authentication tag.
 */
public abstract class Nip44  {

    public static final SecureRandom random = new SecureRandom();

    /**
     * The NIP-44 v2 conversation key: the HKDF-extract PRK (HMAC-SHA-256 with salt
     * "nip44-v2" over the 32-byte x-coordinate of self * partner).
     */
    public static byte[] getConversationKey(
        byte[] secret,
        byte[] partnerPubkeyX
    ) throws InvalidKeyException, NoSuchAlgorithmException {

        // Each failed check calls Preconditions.illegalArgument with its message; the return null
        // after it is reached only if that call returns.
        if (secret.length != 32) {
            Preconditions.illegalArgument("Invalid Nostr client private key");
            return null;
        }
        // secKeyVerify rejects a 32-byte value that is not a valid secp256k1 secret key, such as
        // zero or a value at or above the curve order.
        if (!Secp256k1.Companion.secKeyVerify(secret)) {
            Preconditions.illegalArgument("Invalid Nostr client private key");
            return null;
        }
        if (partnerPubkeyX.length != 32) {
            Preconditions.illegalArgument("Invalid x-only Nostr public key");
            return null;
        }

        // Compressed point with even y for the x-only key
        byte[] partner = kp.r_2.u0(
            new byte[] { ((byte) 2) },
            partnerPubkeyX
        );

        // pubKeyTweakMul multiplies the partner point by the secret, which is the ECDH step; the
        // bounds 1 and 33 match the 32 x-coordinate bytes that follow the prefix byte of a 33-byte
        // compressed point.
        byte[] q = kp.r_2.a0(
            1,
            Secp256k1.Companion
                .pubKeyTweakMul(
                    partner,
                    secret
                ),
            33
        );

        byte[] salt;
        Charset charset = ws.a_2.b;
        salt = "nip44-v2".getBytes(charset);

        // The salt is the HMAC key and the shared x-coordinate is the message, as in HKDF-extract;
        // swapping them gives a different key.
        byte[] result = hmacSha256(
            salt, q
        );
        return result;

    }

    /** Decrypts a base64 NIP-44 payload under [conversationKey]; fails if the tag does not verify. */
    public static String decrypt(
        String      payload,
        byte[]      conversationKey
    ) throws InvalidKeyException, NoSuchAlgorithmException {
        long unpaddedLong;

        byte[] data;

        if (conversationKey.length != 32) {
            Preconditions.illegalArgument("Invalid conversation key length");
            return null;
        }
        int length = payload.length();
        // The bounds count base64 characters. 132 characters decode to 99 bytes, the smallest
        // payload: 1 version byte, 32 nonce bytes, 34 ciphertext bytes and 32 tag bytes. 2,097,152
        // characters is the largest length accepted.
        if (132 <= length && length < 2097153) {

        } else {
            Preconditions.illegalArgument("Invalid NIP-44 payload length");
            return null;
        }

        byte[] raw = Base64.getDecoder().decode(payload);
        // Byte 0 must be version 2. The size is checked again because 132 characters ending in
        // padding decode to fewer than 99 bytes, and Base64.getDecoder throws
        // IllegalArgumentException on text that is not valid base64.
        if (raw.length < 99 || raw[0] != 2) {
            Preconditions.illegalArgument("Unsupported NIP-44 payload");
            return null;
        }

        // Following the layout, the nonce follows the version byte at 1 to 33, the ciphertext runs
        // from 33 to 32 bytes before the end, and the tag is the last 32 bytes.
        byte[] nonce = kp.r_2.a0(
            1,
            raw,
            33
        );

        byte[] ciphertext = kp.r_2.a0(
            33,
            raw,
            raw.length - 32
        );

        byte[] mac = kp.r_2.a0(
            raw.length - 32,
            raw,
            raw.length
        );

        // The 76 expanded bytes split into 32 for the ChaCha20 key, 12 for its nonce and 32 for
        // the HMAC key, so each message nonce yields its own keys.
        byte[] keys = hkdfExpand(conversationKey, nonce);

        byte[] chachaKey = kp.r_2.a0(0, keys, 32);

        byte[] chachaNonce = kp.r_2.a0(32, keys, 44);

        byte[] hmacKey = kp.r_2.a0(44, keys, 76);

        // The tag covers the nonce together with the ciphertext, is keyed with the last 32
        // expanded bytes, and must match before anything is decrypted.
        byte[] aad = kp.r_2.u0(
            nonce,
            ciphertext
        );

        byte[] expected = hmacSha256(
            hmacKey, aad
        );

        if (!MessageDigest.isEqual(mac, expected)) {
            Preconditions.illegalArgument("NIP-44 authentication failed");
            return null;
        }

        byte[] padded = chacha20Xor(
            chachaKey, chachaNonce, ciphertext
        );
        // At least 34 bytes are needed: a 2-byte length prefix and the 32-byte minimum padded
        // size.
        if (padded.length < 34) {
            Preconditions.illegalArgument("Invalid NIP-44 padding");
            return null;
        }

        // The first two bytes form a big-endian length; for example 0x01 and 0x2C give 300.
        int standardLength = padded[1] & 255 | ((padded[0] & 255) << 8);

        int dataOffset;

        if (standardLength == 0) {

            // A zero 16-bit length announces a 32-bit big-endian length
            if (padded.length < 38) {
                Preconditions.illegalArgument("Invalid extended NIP-44 padding");
                return null;
            }

            unpaddedLong = 0;
            fq.d_2 lengthIndices = d0.c_2.M(0, 4);
            Iterator lengthIt = lengthIndices.iterator();
            while (((fq.e_2) lengthIt).c) {

                long shifted = unpaddedLong << 8;
                int i = ((fq.e_2) lengthIt).nextInt();
                unpaddedLong = shifted | (((long) (padded[i + 2] & 255)) & 255);

            }
            // Lengths that fit the 16-bit prefix are refused in the extended form, so it only
            // carries 65,536 or more, with data after a 6-byte prefix.
            if (unpaddedLong < 65536) {
                Preconditions.illegalArgument("Invalid extended NIP-44 length");
                return null;
            }
            dataOffset = 6;

        } else {

            unpaddedLong = (long) standardLength;
            dataOffset = 2;

        }

        // Whichever form was used, the plaintext length must lie between 1 and 1,048,576 bytes.
        if (!(1 <= unpaddedLong && unpaddedLong < 1048577)) {
            Preconditions.illegalArgument("Invalid NIP-44 plaintext length");
            return null;
        }

        int unpaddedLen = (int) unpaddedLong;
        // The decrypted size must equal the prefix plus the padded size: 300 plaintext bytes pad
        // to 320, so padded must be exactly 322 bytes.
        int paddedLen = calcPaddedLen(unpaddedLen);
        if (padded.length != dataOffset + paddedLen) {
            Preconditions.illegalArgument("Invalid NIP-44 padded size");
            return null;
        }

        fq.d_2 indices = d0.c_2.M(
            dataOffset + unpaddedLen,
            padded.length
        );

        // Every byte after the plaintext, up to the end of padded, must be zero, or decryption
        // fails.
        boolean isCollection = indices instanceof Collection;
        if (!isCollection || !((Collection) indices).isEmpty()) {
            Iterator padIt = indices.iterator();
            while (((fq.e_2) padIt).c) {

                if (padded[((fq.e_2) padIt).nextInt()] != 0) {
                    Preconditions.illegalArgument("Invalid NIP-44 padding bytes");
                    return null;
                }

            }
        }

        // The plaintext is the unpaddedLen bytes after the prefix, decoded with the charset held
        // in ws.a_2.b.
        data = kp.r_2.a0(
            dataOffset,
            padded,
            dataOffset + unpaddedLen
        );

        return new String(data, ws.a_2.b);

    }

    /** NIP-44 HKDF-Expand (RFC 5869) to 76 bytes from PRK [prk] with info [info]. */
    public static byte[] hkdfExpand(
        byte[] prk,
        byte[] info
    ) throws InvalidKeyException, NoSuchAlgorithmException {

        // Each round computes HMAC(prk, previous block, info, counter byte), with the previous
        // block empty at first. 76 bytes take three rounds with counters 1, 2 and 3, copying 32,
        // 32 and 12 bytes.
        byte[] okm = new byte[76];

        byte[] result = new byte[0];

        int offset = 0;
        int counter = 1;
        while (offset < 76) {

            byte[] counterByte = new byte[] { ((byte) counter) };

            byte[] message = kp.r_2.u0(
                kp.r_2.u0(
                    result,
                    info
                ),
                counterByte
            );

            byte[] block = hmacSha256(
                prk, message
            );

            int min = Math.min(
                block.length,
                76 - offset
            );

            kp.r_2.W(
                block,
                offset,
                okm,
                0,
                min
            );

            // The full 32-byte block, not just the part copied, feeds the next round.
            result = block;
            offset += min;
            counter++;

        }

        return okm;

    }

    public static byte[] hmacSha256(
        byte[] key,
        byte[] data
    ) throws InvalidKeyException, NoSuchAlgorithmException {

        // A new Mac is created and keyed on every call, so no Mac is shared between calls.
        Mac mac = Mac.getInstance("HmacSHA256");

        mac.init(
            new SecretKeySpec(key, "HmacSHA256")
        );

        byte[] result = mac.doFinal(data);

        return result;

    }

    /** XOR with a RFC 7539 ChaCha20 keystream starting at block 0. */
    public static byte[] chacha20Xor(
        byte[] key,
        byte[] nonce,
        byte[] input
    ) {

        jw.b_2 engine = new jw.b_2();
        int i = 0;
        engine.b = 0;
        int[] state = new int[16];
        engine.c = state;
        engine.d = new int[16];
        byte[] keyStream = engine.e = new byte[64];
        engine.a = 20;
        ku.a_2 keyParam = new ku.a_2(key);
        int nonceLength = nonce.length;
        new hd.a_2(19);
        byte[] iv = new byte[nonceLength];
        System.arraycopy(nonce, 0, iv, 0, nonceLength);
        // The nonce must be exactly 12 bytes and the key 32 bytes; decrypt passes the 32-to-44 and
        // 0-to-32 parts of its expanded keys.
        if (nonceLength != 12) {
            Preconditions.illegalArgument("ChaCha7539 requires exactly 12 bytes of IV");
            return null;
        }

        byte[] keyBytes = keyParam.a;
        if (keyBytes.length != 32) {
            Preconditions.illegalArgument("ChaCha7539 requires 256 bit key");
            return null;
        }

        // State: four constants, eight key words, the block counter and three nonce words
        int constantsOffset = (keyBytes.length - 16) / 4;
        int[] constants = jw.b_2.i;
        state[0] = constants[constantsOffset];
        state[1] = constants[constantsOffset + 1];
        state[2] = constants[constantsOffset + 2];
        state[3] = constants[constantsOffset + 3];
        int keyOffset = 0;
        // The key fills state words 4 to 11 and the nonce fills words 13 to 15, four bytes per
        // word through iy.c_2.k; word 12 is left for the block counter.
        for (int k = 0; k < 8; k++) {
            state[4 + k] = iy.c_2.k(keyOffset, keyBytes);
            keyOffset += 4;
        }
        int ivOffset = 0;
        for (int k = 0; k < 3; k++) {
            state[13 + k] = iy.c_2.k(ivOffset, iv);
            ivOffset += 4;
        }
        ((hw.c_2) hw.d_2.a.get()).getClass();
        engine.b = 0;
        engine.f = 0;
        engine.g = 0;
        engine.h = 0;
        // The counter and engine.b start at 0 before engine.a is called with the 64-byte keyStream
        // buffer, so the first output byte uses index 0 of that buffer.
        state[12] = 0;
        engine.a(keyStream);

        int outLength = input.length;
        byte[] out = new byte[outLength];
        int inLength = input.length;
        if (inLength > input.length) {
            throw new DataLengthException("input buffer too short");
        }
        if (inLength > outLength) {
            throw new OutputLengthException("output buffer too short");
        }

        // Track the bytes processed under this IV
        int processed = engine.f + inLength;
        engine.f = processed;
        if (processed < inLength && processed >= 0 && ++engine.g == 0 && (++engine.h & 0x20) != 0) {
            throw new MaxBytesExceededException("2^70 byte limit per IV would be exceeded; Change IV");
        }

        // Each input byte is XORed with the buffer byte at engine.b. When that index wraps from 63
        // to 0, word 12 is incremented and engine.a is called on the buffer again, so a 100-byte
        // input uses the first buffer for bytes 0 to 63 and the refilled one for bytes 64 to 99.
        for (; i < inLength; i++) {
            byte[] stream = engine.e;
            int index = engine.b;
            out[i] = (byte) (stream[index] ^ input[i]);
            if ((engine.b = index + 1 & 0x3f) == 0) {
                // If the 32-bit counter wraps to 0, Preconditions.illegalState is called instead
                // of continuing.
                if (++engine.c[12] == 0) {
                    Preconditions.illegalState("attempt to increase counter past 2^32.");
                    return null;
                }
                engine.a(stream);
            }
        }

        return out;

    }

    /** NIP-44 power-of-two padding length for an [unpaddedLen]-byte plaintext. */
    public static int calcPaddedLen(int unpaddedLen) {

        if (!(1 <= unpaddedLen && unpaddedLen < 1048577)) {
            Preconditions.illegalArgument("Failed requirement.");
            return 0;
        }

        // Any plaintext of up to 32 bytes pads to 32.
        if (unpaddedLen <= 32) {
            return 32;
        }

        // Above 32, the size rounds up to a multiple of a chunk. The chunk is 32 while the next
        // power of two is at most 256, and an eighth of that power after that. So 33 gives 64; 300
        // has next power 512, chunk 64 and pads to 320; and 1,048,576 stays 1,048,576.
        int nextPower = Integer.highestOneBit(unpaddedLen - 1) << 1;
        int chunk;
        if (nextPower <= 256) {
            chunk = 32;
        } else {
            chunk = nextPower / 8;
        }

        return ((((unpaddedLen - 1) / chunk) + 1) * chunk);

    }

}
