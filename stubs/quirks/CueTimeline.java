// Stand-in for CameraX's Quirks under the name its callers give it, CueTimeline (the first commit
// merged Quirks into app.subtitle.CueTimeline, where its members are named findByClass and
// containsInstanceOf; app/compat's callers call get and contains): a list of quirks.
package quirks;

import camera.CameraQuirk;

import java.util.ArrayList;
import java.util.List;

public final class CueTimeline {
    public final ArrayList<CameraQuirk> items;

    public CueTimeline(List<? extends CameraQuirk> quirks) {
        items = new ArrayList<>(quirks);
    }

    /** The quirk of exactly this class, or null. */
    public <T extends CameraQuirk> T get(Class<T> quirkClass) {
        for (CameraQuirk quirk : items) {
            if (quirk.getClass() == quirkClass) return quirkClass.cast(quirk);
        }
        return null;
    }

    /** Same as get. */
    public <T extends CameraQuirk> T k(Class<T> quirkClass) {
        return get(quirkClass);
    }

    /** Whether a quirk of this class or a subclass is in the list. */
    public boolean contains(Class<? extends CameraQuirk> quirkClass) {
        for (CameraQuirk quirk : items) {
            if (quirkClass.isAssignableFrom(quirk.getClass())) return true;
        }
        return false;
    }
}
