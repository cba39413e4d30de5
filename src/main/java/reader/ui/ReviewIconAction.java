// What follows a review-icon edit (kind 1: the icon list is listed again).
package reader.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReviewIconAction implements Function0<Unit> {
    private final ReviewIconAdapter adapter;
    private final int kind;

    public ReviewIconAction(ReviewIconAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        if (kind == 1) adapter.invoke();
        return Unit.INSTANCE;
    }
}
