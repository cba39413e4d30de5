// Stand-in for kotlin.properties.ObservableProperty under its renamed name cq.a_2: hands on to kotlin-stdlib's class.
package cq;

import kotlin.properties.ObservableProperty;

public abstract class a_2<V> extends ObservableProperty<V> {
    protected a_2(V initialValue) {
        super(initialValue);
    }
}
