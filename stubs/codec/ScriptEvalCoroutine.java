// Stand-in for Media3's MediaCodecInfo under its renamed name: the codec's name.
package codec;

public class ScriptEvalCoroutine {
    public final String name;

    public ScriptEvalCoroutine(String name) {
        this.name = name;
    }
}
