// The review-icon panel's icon list (ReviewIconFragment's rows); invoked, it lists the icons again (after an edit or a
// deletion, app/export/MultiActionTask's icon menu).
package reader.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReviewIconAdapter implements Function0<Unit> {
    private final Function0<Unit> relist;

    public ReviewIconAdapter(Function0<Unit> relist) {
        this.relist = relist;
    }

    @Override
    public Unit invoke() {
        return relist.invoke();
    }
}
