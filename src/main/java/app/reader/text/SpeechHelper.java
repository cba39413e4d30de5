package app.reader.text;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import kotlin.Lazy;
import kotlin.LazyKt;
import viewmodel.SpeechViewModel;

/**
 * The platform TextToSpeech, started on the first text to speak (TtsInitListener speaks it once the engine is
 * ready), its utterances reported to the callback's speaking state (TtsProgressListener), and released 60 s
 * after the last utterance ends.
 */
public final class SpeechHelper {
    private final Context context;
    public TextToSpeech textToSpeech;
    public boolean initializing;
    public SpeechViewModel callback;
    public final Lazy<TtsInitListener> initListener = LazyKt.lazy(new LazyFactory(this, 0));
    public final Lazy<TtsProgressListener> progressListener = LazyKt.lazy(new LazyFactory(this, 1));
    public final Lazy<Handler> handler = LazyKt.lazy(() -> new Handler(Looper.getMainLooper()));
    public final Runnable releaseTask = this::release;
    private String pendingText;
    private String pendingId;

    public SpeechHelper(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Speaks text (utterance utteranceId), after the engine's init when it is not ready yet. */
    public void speak(String text, String utteranceId) {
        pendingText = text;
        pendingId = utteranceId;
        if (textToSpeech == null) {
            if (!initializing) {
                initializing = true;
                textToSpeech = new TextToSpeech(context, initListener.getValue());
            }
        } else if (!initializing) {
            onEngineReady();
        }
    }

    /** The engine is ready: the text waiting is spoken. */
    public void onEngineReady() {
        String text = pendingText;
        if (text == null || textToSpeech == null) return;
        pendingText = null;
        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, pendingId);
    }

    public void stop() {
        pendingText = null;
        if (textToSpeech != null) textToSpeech.stop();
    }

    /** Shuts the engine down; the next text starts it again. */
    public void release() {
        handler.getValue().removeCallbacks(releaseTask);
        pendingText = null;
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
            textToSpeech = null;
        }
        initializing = false;
    }
}
