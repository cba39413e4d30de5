// Stand-in for Media3's MediaCodecUtil.ScoreProvider under its renamed name: scores a codec.
package codec;

public interface ScoreProvider {
    int score(Object codec);
}
