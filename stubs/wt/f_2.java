// Stand-in for kotlinx-serialization's SerialDescriptorImpl under its renamed name wt.f_2: a built descriptor;
// k is its type-parameter descriptors.
package wt;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class f_2 implements e_2 {
    public final String serialName;
    public final c_2 kind;
    public final e_2[] k;
    public final List<String> elementNames;
    public final List<e_2> elementDescriptors;
    public final List annotations;

    public f_2(String serialName, c_2 kind, e_2[] typeParameters, a_2 builder) {
        this.serialName = serialName;
        this.kind = kind;
        this.k = typeParameters;
        // The element lists are unmodifiable views of the builder's lists, so later additions to
        // the builder show through here, whereas kotlinx-serialization copies them.
        this.elementNames = builder != null ? Collections.unmodifiableList(builder.elementNames) : Collections.emptyList();
        this.elementDescriptors = builder != null ? Collections.unmodifiableList(builder.elementDescriptors) : Collections.emptyList();
        this.annotations = builder != null ? builder.b : Collections.emptyList();
    }

    @Override public String getSerialName() { return serialName; }
    @Override public c_2 getKind() { return kind; }
    @Override public List<String> getElementNames() { return elementNames; }
    @Override public List<e_2> getElementDescriptors() { return elementDescriptors; }

    @Override
    public String toString() {
        return serialName + elementNames + " " + Arrays.toString(k);
    }
}
