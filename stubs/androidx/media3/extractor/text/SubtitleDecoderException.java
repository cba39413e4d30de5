// Stand-in for Media3's SubtitleDecoderException (Media3 is not served here): a subtitle decoder failed.
package androidx.media3.extractor.text;

import androidx.media3.decoder.DecoderException;

public class SubtitleDecoderException extends DecoderException {
    public SubtitleDecoderException(String message, Throwable cause) {
        super(message, cause);
    }
}
