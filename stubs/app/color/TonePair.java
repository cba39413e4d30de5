// Stand-in for material-color-utilities' ToneDeltaPair (used by the renamed DynamicColor,
// app.color.ColorSpec): two roles kept at least delta tones apart, roleA the nearer one to the
// background when polarity is "nearer".
package app.color;

public final class TonePair {
    public final ColorSpec roleA;
    public final ColorSpec roleB;
    public final double delta;
    public final boolean nearer;
    public final boolean stayTogether;

    public TonePair(ColorSpec roleA, ColorSpec roleB, double delta, boolean nearer, boolean stayTogether) {
        this.roleA = roleA;
        this.roleB = roleB;
        this.delta = delta;
        this.nearer = nearer;
        this.stayTogether = stayTogether;
    }
}
