// Stand-in for Media3's SubtitleDecoder interface under its renamed name d8.e_2: a setPositionUs.
package d8;

public interface e_2 {
    void a(long positionUs);
}
