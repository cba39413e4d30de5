// Stand-in for an unidentified library piece merged into app.core under the name Holder: counter the shared atomic task counter.
package app.core;

import d2.AtomicInt;

public final class Holder {
    public final AtomicInt counter = new AtomicInt();
}
