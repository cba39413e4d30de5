// Stand-in for Media3's ExtractorsFactory under the renamed name container.ParserFactory: makes the readers
// to try on a stream.
package container;

public interface ParserFactory {
    ContainerParser[] createParsers();
}
