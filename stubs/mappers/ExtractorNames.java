// Stand-in for a merged function class under the renamed name mappers.ExtractorNames; kind 29 is Media3's extractor-to-name mapping (the extractor's simple class name).
package mappers;

import java.util.function.Function;

public final class ExtractorNames implements Function<Object, Object> {
    public final int kind;

    public ExtractorNames(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind == 29) {
            return value.getClass().getSimpleName();
        }
        throw new IllegalStateException("No mapping for kind " + kind);
    }
}
