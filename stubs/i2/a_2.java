// Stand-in for an unidentified library result under the renamed name i2.a_2: the collected entries and the loader's next key.
package i2;

import java.util.List;

public final class a_2 {
    public final List entries;
    public final Object next;

    public a_2(List entries, Object next) {
        this.entries = entries;
        this.next = next;
    }
}
