// Stand-in for CameraX's FocusMeteringAction and its Builder under the renamed name app.delegate.MeteringAction: the
// metering points of one focus request (made from a point, or built from a builder).
package app.delegate;

import java.util.ArrayList;
import java.util.List;

public class MeteringAction {
    public final List<MeteringInput> points = new ArrayList<>();

    public MeteringAction(MeteringInput point) {
        points.add(point);
    }

    public MeteringAction(MeteringAction builder) {
        points.addAll(builder.points);
    }
}
