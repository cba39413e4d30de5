// Stand-in for a stream source under the renamed name stream.StreamOpener: opens the named entry as an InputStream.
package stream;

public interface StreamOpener {
    java.io.InputStream openStream(String name) throws java.io.FileNotFoundException;
}
