/*
 * Holds a j_2 value together with an int index, both fixed at construction.
 */
package app.tagged;

import h2.j_2;

public final class TaggedValue  {

    public final int index;
    public final j_2 value;

    public TaggedValue(j_2 value, int index) {
        this.index = index;
        this.value = value;
    }

}
