package viewmodel;

import java.util.function.Consumer;

/** A SpeechHelper's client: its speaking state (true while an utterance is spoken) goes to onChange. */
public final class SpeechViewModel {
    public final SpeakingState speakingState;

    public SpeechViewModel(Consumer<Boolean> onChange) {
        speakingState = new SpeakingState(onChange);
    }

    public static final class SpeakingState {
        private final Consumer<Boolean> onChange;
        public volatile Boolean value = Boolean.FALSE;

        SpeakingState(Consumer<Boolean> onChange) {
            this.onChange = onChange;
        }

        public void update(Boolean speaking) {
            value = speaking;
            onChange.accept(speaking);
        }
    }
}
