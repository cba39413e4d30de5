/*
 * Runs a synchronous parser, the wrapped i_2, inside the r6.f_2 buffer-queue base, with two input
 * and two output buffers. Each input buffer's bytes are parsed in one call. The output carries the
 * parsed subtitle, the buffer's time and the offset used for subsample timing.
 */
package app.subtitle;

import androidx.media3.decoder.DecoderException;
import androidx.media3.extractor.text.SubtitleDecoderException;

import d8.i_2;

import java.nio.ByteBuffer;

public final class SubtitleDecoder extends r6.f_2 implements d8.e_2 {
  public final i_2 decoder;

  public SubtitleDecoder(i_2 decoder) {
    super(new d8.f_2[2], new d8.c_2[2]);
    this.decoder = decoder;
    int availableInputBufferCount = this.g;
    r6.c_2[] availableInputBuffers = this.e;
    l6.b_2.j(availableInputBufferCount == availableInputBuffers.length);
    for (r6.c_2 buffer : availableInputBuffers) {
      buffer.v(1024);
    }
  }

  @Override
  public final void a(long positionUs) {
  }

  @Override
  public final r6.c_2 f() {
    return new d8.f_2(1);
  }

  @Override
  public final r6.d_2 g() {
    return new d8.c_2(this);
  }

  // never throws
  @Override
  public final DecoderException h(Throwable th) {
    return new SubtitleDecoderException("Unexpected decode error", th);
  }

  @Override
  public final DecoderException i(r6.c_2 inputBuffer, r6.d_2 outputBuffer, boolean resetDecoder) {
    d8.f_2 subtitleInputBuffer = (d8.f_2) inputBuffer;
    d8.c_2 subtitleOutputBuffer = (d8.c_2) outputBuffer;
    try {
        // lets the checked exception be caught although the parser does not declare it
        if (false) {
            throw (SubtitleDecoderException) null;
        }
        ByteBuffer data = subtitleInputBuffer.e;
        // array() needs an array-backed buffer, and parsing covers the bytes from offset 0 to the
        // limit.
        byte[] bytes = data.array();
        int limit = data.limit();
        i_2 decoder = this.decoder;
        if (resetDecoder) {
            // With resetDecoder set, this buffer is parsed from a freshly reset parser state.
            decoder.reset();
        }
        d8.d_2 subtitle = decoder.c(0, bytes, limit);
        long timeUs = subtitleInputBuffer.g;
        long subsampleOffsetUs = subtitleInputBuffer.j;
        subtitleOutputBuffer.c = timeUs;
        subtitleOutputBuffer.e = subtitle;
        // Long.MAX_VALUE means no subsample offset was given, so the buffer's own time is used
        // instead.
        subtitleOutputBuffer.f = subsampleOffsetUs != Long.MAX_VALUE ? subsampleOffsetUs : timeUs;
        subtitleOutputBuffer.d = false;
        return null;
    } catch (SubtitleDecoderException e) {
        // A parse failure is returned rather than thrown, and null signals success.
        return e;
    }
  }
}
