// Stand-in for material's CircularRevealWidget.CircularRevealProperty under the renamed name reveal.RevealProperty.
package reveal;

import android.util.Property;

public final class RevealProperty extends Property<RevealView, RevealSpec> {
    public static final RevealProperty INSTANCE = new RevealProperty();

    private RevealProperty() {
        super(RevealSpec.class, "circularReveal");
    }

    @Override
    public RevealSpec get(RevealView view) {
        return view.getRevealInfo();
    }

    @Override
    public void set(RevealView view, RevealSpec value) {
        view.setRevealInfo(value);
    }
}
