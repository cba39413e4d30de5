/*
 * Immutable record of a bunker connection with value equality. secret is the only field that
 * hashCode guards against null, so it is the one meant to be optional.
 */
package nostr;

import app.export.ResourceUtils;

import java.util.List;

/**
 * A bunker connection: the signer's public key, its relays and an optional secret.
 */
public final class BunkerConnection {

    public final String signerPubkey;
    public final List<String> relays;
    public final String secret;

    /**
     * Parameters come in the order signerPubkey, secret, relays, unlike the field order, so
     * positional callers must follow this order.
     */
    public BunkerConnection(String signerPubkey, String secret, List relays) {
        this.signerPubkey = signerPubkey;
        this.relays = relays;
        this.secret = secret;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BunkerConnection)) return false;

        if (this.signerPubkey.equals(((BunkerConnection) other).signerPubkey)) {

        } else {
            return false;
        }

        // relays and secret are compared through Intrinsics.areEqual. signerPubkey uses equals and must be
        // non-null.
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.relays, ((BunkerConnection) other).relays)) {

        } else {
            return false;
        }

        if (kotlin.jvm.internal.Intrinsics.areEqual(this.secret, ((BunkerConnection) other).secret)) {

        } else {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = this.signerPubkey.hashCode();
        // relays is dereferenced here, so it must be non-null to hash although equals compares it
        // null-tolerantly.
        result = result * 31 + this.relays.hashCode();
        // A null secret adds 0, so the hash is then (signerPubkey hash × 31 + relays hash) × 31.
        result = result * 31 + (this.secret == null ? 0 : this.secret.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // The builder already ends with ", secret=" and goes, with the secret and the closing ")",
        // to ResourceUtils.appendTwoStrings, whose result is returned.
        return
            ResourceUtils.appendTwoStrings(
                new StringBuilder("BunkerConnection(signerPubkey=")
                    .append(
                        this.signerPubkey
                    )
                    .append(
                        ", relays="
                    ).append(
                        this.relays
                    )
                    .append(
                        ", secret="
                    ),

                this.secret,
                ")"
            );
    }

}
