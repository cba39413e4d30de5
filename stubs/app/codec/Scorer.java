// Stand-in for Media3's MediaCodecUtil.ScoreProvider under its renamed name: scores a codec.
package app.codec;

public interface Scorer {
    int score(Object codec);
}
