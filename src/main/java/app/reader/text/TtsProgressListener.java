/*
 * Tracks utterance progress for a SpeechHelper, flipping its speaking state and timing when its
 * release task runs.
 */
package app.reader.text;

import android.os.Handler;
import android.speech.tts.UtteranceProgressListener;

import viewmodel.SpeechViewModel;

public final class TtsProgressListener extends UtteranceProgressListener {

    public TtsProgressListener(SpeechHelper speechHelper) {
        this.reader = speechHelper;
    }

    @Override
    public final void onDone(String utteranceId) {
        SpeechHelper speechHelper = this.reader;
        ((Handler) speechHelper.handler.getValue()).postDelayed(speechHelper.releaseTask, 60_000L);
        SpeechViewModel dispatchHolder = speechHelper.callback;
        if (dispatchHolder != null) {
            dispatchHolder.speakingState.update(Boolean.FALSE);
        }
    }

    @Override
    public final void onError(String utteranceId) {
    }

    @Override
    public final void onStart(String utteranceId) {
        SpeechHelper speechHelper = this.reader;
        ((Handler) speechHelper.handler.getValue()).removeCallbacks(speechHelper.releaseTask);
        SpeechViewModel dispatchHolder = speechHelper.callback;
        // The callback is optional; when it is null, only the timer is changed.
        if (dispatchHolder != null) {
            dispatchHolder.speakingState.update(Boolean.TRUE);
        }
    }

    public final SpeechHelper reader;
}
