// Stand-in for kotlinx-io's Source (renamed bytes.ByteSource), the byte reader Ktor's codecs walk: only the
// calls they make.
package bytes;

public interface ByteSource {
    boolean exhausted();

    byte readByte();
}
