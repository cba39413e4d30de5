// Stand-in for Media3's SimpleDecoder under its renamed name r6.f_2, with the members its subclass
// (app.subtitle.SubtitleDecoder) uses: the constructor fills the given input and output pools with f
// (createInputBuffer) and g (createOutputBuffer); e the available input buffers and g their count; h makes the
// exception for an unexpected error and i decodes one input into one output.
package r6;

import androidx.media3.decoder.DecoderException;

public abstract class f_2 {
    public final c_2[] e;
    public int g;
    public final d_2[] outputBuffers;

    protected f_2(c_2[] inputBuffers, d_2[] outputBuffers) {
        this.e = inputBuffers;
        this.outputBuffers = outputBuffers;
        for (int i = 0; i < inputBuffers.length; i++) {
            inputBuffers[i] = f();
        }
        g = inputBuffers.length;
        for (int i = 0; i < outputBuffers.length; i++) {
            outputBuffers[i] = g();
        }
    }

    public abstract c_2 f();

    public abstract d_2 g();

    public abstract DecoderException h(Throwable error);

    public abstract DecoderException i(c_2 inputBuffer, d_2 outputBuffer, boolean reset);
}
