/*
 * Handles the text-to-speech engine's init result for its SpeechHelper, attaching the progress
 * listener and notifying the helper when setup succeeds.
 */
package app.reader.text;

import android.speech.tts.TextToSpeech;

import app.parse.AppUtils;

import app.context.AppContextHolder;

import com.moread.reader.R;

public final class TtsInitListener implements TextToSpeech.OnInitListener {

    public TtsInitListener(SpeechHelper speechHelper) {
        this.reader = speechHelper;
    }

    @Override
    public final void onInit(int status) {
        SpeechHelper speechHelper = this.reader;
        // Status 0 is TextToSpeech.SUCCESS; any other status only shows a failure toast.
        if (status == 0) {
            TextToSpeech textToSpeech = speechHelper.textToSpeech;
            // The engine may be null at this point; onEngineReady still runs either way.
            if (textToSpeech != null) {
                textToSpeech.setOnUtteranceProgressListener((TtsProgressListener) speechHelper.progressListener.getValue());
            }
            speechHelper.onEngineReady();
        } else {
            AppUtils.showToast(AppContextHolder.get(), R.string.tts_init_failed);
        }
        // Cleared on success and on failure, so a new initialization can be started after either.
        speechHelper.initializing = false;
    }

    public final SpeechHelper reader;
}
