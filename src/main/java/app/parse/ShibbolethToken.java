/*
 * Immutable value pairing a url, a TokenType and an expiry time, with equals and hashCode over all
 * three fields and a toString of the form ShibbolethToken(url=…, type=…, expiresAtMillis=…).
 */
package app.parse;

import app.export.ResourceUtils;

public final class ShibbolethToken {
    public final long expiresAtMillis;
    public final TokenType type;
    public final String url;

    public ShibbolethToken(String url, TokenType type, long expiresAtMillis) {
        this.url = url;
        this.type = type;
        this.expiresAtMillis = expiresAtMillis;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShibbolethToken)) {
            return false;
        }
        ShibbolethToken shibbolethToken = (ShibbolethToken) obj;
        // The expiry must match exactly, so two tokens for the same url and type are unequal when
        // their times differ.
        return this.url.equals(shibbolethToken.url) && this.type == shibbolethToken.type && this.expiresAtMillis == shibbolethToken.expiresAtMillis;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as ((url hash × 31) + type hash) × 31 + the Long hash of the expiry.
        return Long.hashCode(this.expiresAtMillis) + ((this.type.hashCode() + (this.url.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ShibbolethToken(url=");
        sb.append(this.url);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", expiresAtMillis=");
        return ResourceUtils.appendLongAndString(this.expiresAtMillis, ")", sb);
    }
}
