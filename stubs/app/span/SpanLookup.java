// Stand-in for androidx.recyclerview's GridLayoutManager.SpanSizeLookup under the renamed name
// app.span.SpanLookup. Its subclasses pass two constructor arguments left by R8's class merging;
// they carry no state of the lookup.
package app.span;

import androidx.recyclerview.widget.GridLayoutManager;

public abstract class SpanLookup extends GridLayoutManager.SpanSizeLookup {
    public SpanLookup(int mergedKind, boolean mergedFlag) {
    }
}
