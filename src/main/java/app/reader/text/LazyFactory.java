/*
 * Supplies a new speech listener for the owning SpeechHelper on each invoke.
 */
package app.reader.text;

import kotlin.jvm.functions.Function0;

public final class LazyFactory implements Function0 {

    public final int caseIndex;

    public final SpeechHelper owner;

    public LazyFactory(SpeechHelper speechHelper, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = speechHelper;
    }

    @Override
    public final Object invoke() {
        // Index 0 gives an init listener; every other index, not only 1, gives a progress
        // listener.
        switch (this.caseIndex) {
            case 0:
                return new TtsInitListener(this.owner);
            default:
                return new TtsProgressListener(this.owner);
        }
    }
}
