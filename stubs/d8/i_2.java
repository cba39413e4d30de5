// Stand-in for Media3's SubtitleParser under its renamed name d8.i_2: reset drops state carried between samples, c
// parseToLegacySubtitle (offset, data, length).
package d8;

public interface i_2 {
    void reset();

    d_2 c(int offset, byte[] data, int length);
}
