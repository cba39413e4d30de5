/*
 * Immutable holder of one expiry instant in milliseconds. equals and hashCode use only that
 * number, so instances with the same value are equal and hash alike. toString hands the value, a
 * prefix and a suffix to TextFormat.surround.
 */
package app.parse;

import app.text.TextFormat;

public final class ExpiryTime {
    public final long expiresAtMillis;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExpiryTime)) {
            return false;
        }
        return this.expiresAtMillis == ((ExpiryTime) obj).expiresAtMillis;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.expiresAtMillis);
    }

    @Override
    public final String toString() {
        return TextFormat.surround(this.expiresAtMillis, "Expired(expiresAtMillis=", ")");
    }

    public ExpiryTime(long expiresAtMillis) {
        this.expiresAtMillis = expiresAtMillis;
    }
}
