// Stand-in for ZXing's MinimalEncoder under the renamed name encoder.EncoderOptions: the text being encoded, the candidate charsets, the error level and whether it is GS1 data.
package encoder;

import java.nio.charset.Charset;

import qrcode.ErrorLevel;

public final class EncoderOptions {
    public final String text;
    public final Charset[] charsets;
    public final Object errorLevel;
    public final boolean gs1;

    public EncoderOptions(String text, Charset[] charsets, ErrorLevel errorLevel, boolean gs1) {
        this.text = text;
        this.charsets = charsets;
        this.errorLevel = errorLevel;
        this.gs1 = gs1;
    }
}
