// Stand-in for Media3's AudioOffloadSupport under the renamed name audio.OffloadSupport: built from
// app.compat.OffloadAttributes (its Builder), it keeps the builder's three flags.
package audio;

import app.compat.OffloadAttributes;

public final class OffloadSupport {
    public final boolean isFormatSupported;
    public final boolean isGaplessSupported;
    public final boolean isSpeedChangeSupported;

    public OffloadSupport(OffloadAttributes builder) {
        this.isFormatSupported = builder.primaryFormatSupported;
        this.isGaplessSupported = builder.secondaryOffloadRequested;
        this.isSpeedChangeSupported = builder.secondaryOffloadSupported;
    }
}
