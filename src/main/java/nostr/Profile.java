/*
 * Holds one account's metadata: public key, name, display name, picture and update time in
 * seconds, with value equality over all five fields. getDisplayName prefers displayName and falls
 * back to name when displayName is null or fails the same check, returning null when neither
 * qualifies.
 */
package nostr;

import app.export.ResourceUtils;

import text.MessageFormat;

import builders.Appender;

public final class Profile {
    public final String pubkey;
    public final String name;
    public final String displayName;
    public final String picture;
    public final long updatedAt;

    public Profile(String pubkey, String name, String displayName, String picture, long updatedAtSeconds) {
        this.pubkey = pubkey;
        this.name = name;
        this.displayName = displayName;
        this.picture = picture;
        this.updatedAt = updatedAtSeconds;
    }

    public final String getDisplayName() {
        String preferredDisplayName = this.displayName;
        if (preferredDisplayName != null) {
            preferredDisplayName = ws.l_2.m0(preferredDisplayName) ? null : preferredDisplayName;
            if (preferredDisplayName != null) {
                return preferredDisplayName;
            }
        }

        String fallbackName = this.name;
        if (fallbackName == null || ws.l_2.m0(fallbackName)) {
            fallbackName = null;
        }

        return fallbackName;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Profile) {
                Profile other = (Profile) o;
                // pubkey is compared with equals and so must be non-null; the other string fields
                // are compared null-safely.
                return this.pubkey.equals(other.pubkey) && kotlin.jvm.internal.Intrinsics.areEqual(this.name, other.name) && kotlin.jvm.internal.Intrinsics.areEqual(this.displayName, other.displayName) && kotlin.jvm.internal.Intrinsics.areEqual(this.picture, other.picture) && this.updatedAt == other.updatedAt;
            }

            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int pubkeyHash = this.pubkey.hashCode();
        String value = this.name;
        int pictureHash = 0;
        int nameHash;
        if (value == null) {
            nameHash = 0;
        } else {
            nameHash = value.hashCode();
        }

        value = this.displayName;
        int displayNameHash;
        if (value == null) {
            displayNameHash = 0;
        } else {
            displayNameHash = value.hashCode();
        }

        value = this.picture;
        if (value != null) {
            pictureHash = value.hashCode();
        }

        // Combines the same five fields as equals with multiplier 31, and null strings count as 0,
        // so equal profiles have equal hashes.
        return (((pubkeyHash * 31 + nameHash) * 31 + displayNameHash) * 31 + pictureHash) * 31 + Long.hashCode(this.updatedAt);
    }

    @Override
    public String toString() {
        StringBuilder builder = MessageFormat.format("Profile(pubkey=", this.pubkey, ", name=", this.name, ", displayName=");
        Appender.append(builder, this.displayName, ", picture=", this.picture, ", updatedAt=");
        return ResourceUtils.appendLongAndString(this.updatedAt, ")", builder);
    }
}
