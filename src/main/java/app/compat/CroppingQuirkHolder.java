/*
 * Looks up the ExtraCroppingQuirk entry in the shared QuirkLookup registry once, at construction,
 * and keeps it in a final field; both kind branches perform the same lookup.
 */
package app.compat;

import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;

import quirks.QuirkLookup;

public final class CroppingQuirkHolder {

    public final ExtraCroppingQuirk extraCroppingQuirk;

    public CroppingQuirkHolder(int kind) {
        switch (kind) {
            case 1:
                ExtraCroppingQuirk aux = (ExtraCroppingQuirk) QuirkLookup.registry.get(ExtraCroppingQuirk.class);
                this.extraCroppingQuirk = aux;
                break;
            default:
                ExtraCroppingQuirk main = (ExtraCroppingQuirk) QuirkLookup.registry.get(ExtraCroppingQuirk.class);
                this.extraCroppingQuirk = main;
        }
    }
}
