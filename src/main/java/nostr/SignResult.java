/*
 * Immutable sign outcome record in which all three strings may be null: equals uses
 * Intrinsics.areEqual and hashCode maps null to 0.
 */
package nostr;

import app.export.ResourceUtils;

/**
 * A signer's outcome: the result value, the signed event and the signer's package name.
 * It is never marked as rejected.
 */
public final class SignResult {

    public final String  result;
    public final String  event;
    public final String  packageName;

    public SignResult(String result, String event, String packageName) {
        this.result = result;
        this.event = event;
        this.packageName = packageName;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SignResult)) return false;

        if (kotlin.jvm.internal.Intrinsics.areEqual(this.result, ((SignResult) other).result)) {

        } else {
            return false;
        }

        if (kotlin.jvm.internal.Intrinsics.areEqual(this.event, ((SignResult) other).event)) {

        } else {
            return false;
        }

        if (kotlin.jvm.internal.Intrinsics.areEqual(this.packageName, ((SignResult) other).packageName)) {

        } else {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = (this.result == null ? 0 : this.result.hashCode());
        result = result * 31 + (this.event == null ? 0 : this.event.hashCode());
        result = result * 31 + (this.packageName == null ? 0 : this.packageName.hashCode());
        // The constant term adds Boolean.hashCode(false), 1237, to every hash; with all three
        // fields null the hash is ((0 × 31 + 0) × 31 + 0) × 31 + 1237 = 1237.
        result = result * 31 + Boolean.hashCode(false);
        return result;
    }

    @Override
    public String toString() {
        // The builder holds everything up to "packageName="; appendTwoStrings receives packageName
        // and the fixed ", rejected=false)" tail.
        return
            ResourceUtils.appendTwoStrings(
                new StringBuilder("Result(result=")
                    .append(this.result)
                    .append(", event=")
                    .append(this.event)
                    .append(", packageName="),
                this.packageName,
                ", rejected=false)"
            );
    }

}
