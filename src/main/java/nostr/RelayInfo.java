/*
 * Value object describing a relay: its name, software, supported NIP set, and whether it requires
 * auth, requires payment or restricts writes. equals and hashCode both use all six fields, so
 * equal instances hash alike. toString lists every field.
 */
package nostr;

import app.export.ResourceUtils;
import strings.StringBuilders;
import util.ObjectsUtils;

import java.util.Set;

public final class RelayInfo {
    public final boolean authRequired;
    public final String name;
    public final boolean paymentRequired;
    public final boolean restrictedWrites;
    public final String software;
    public final Set supportedNips;

    public RelayInfo(String str, String str2, Set set, boolean z, boolean z2, boolean z3) {
        this.name = str;
        this.software = str2;
        this.supportedNips = set;
        this.authRequired = z;
        this.paymentRequired = z2;
        this.restrictedWrites = z3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RelayInfo) {
                RelayInfo relayInfo = (RelayInfo) obj;
                // name and software are compared in a null-tolerant way. supportedNips is compared
                // with its own equals, so a null set throws NullPointerException here.
                if (!ObjectsUtils.areEqual(this.name, relayInfo.name) || !ObjectsUtils.areEqual(this.software, relayInfo.software) || !this.supportedNips.equals(relayInfo.supportedNips) || this.authRequired != relayInfo.authRequired || this.paymentRequired != relayInfo.paymentRequired || this.restrictedWrites != relayInfo.restrictedWrites) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.name;
        int i = 0;
        int iHashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.software;
        if (str2 != null) {
            i = str2.hashCode();
        }
        // Null name and software count as 0. The remaining fields are folded in with the
        // multiplier 31: first supportedNips, then authRequired, paymentRequired and
        // restrictedWrites.
        return Boolean.hashCode(this.restrictedWrites) + ResourceUtils.hashBoolean(ResourceUtils.hashBoolean((this.supportedNips.hashCode() + ((iHashCode + i) * 31)) * 31, 31, this.authRequired), 31, this.paymentRequired);
    }

    @Override
    public final String toString() {
        StringBuilder sbL = StringBuilders.concat("RelayInfo(name=", this.name, ", software=", this.software, ", supportedNips=");
        sbL.append(this.supportedNips);
        sbL.append(", authRequired=");
        sbL.append(this.authRequired);
        sbL.append(", paymentRequired=");
        sbL.append(this.paymentRequired);
        sbL.append(", restrictedWrites=");
        sbL.append(this.restrictedWrites);
        sbL.append(")");
        return sbL.toString();
    }
}
