// Stand-in for the one-byte write of a byte output (okio's BufferedSink.writeByte) under the renamed name bytes.ByteSink.
package bytes;

public interface ByteSink {
    void write(byte b);
}
