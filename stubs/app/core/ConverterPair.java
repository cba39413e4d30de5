// Stand-in for Compose runtime's Saver (a save function and a restore function, as Saver(save, restore) builds it)
// under the renamed name app.core.ConverterPair; restorer and restoreFunction are the same restore function.
package app.core;

import kotlin.jvm.functions.Function1;

public final class ConverterPair {
    public final Object saver;
    public final Function1 restorer;
    public final Function1 restoreFunction;

    public ConverterPair(Object saver, Function1 restorer) {
        this.saver = saver;
        this.restorer = restorer;
        this.restoreFunction = restorer;
    }
}
