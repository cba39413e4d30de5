// Stand-in for Media3's DefaultAudioSink under its renamed name u6.s_2, made from its builder.
package u6;

public class s_2 {
    public final t0.d_2 builder;

    public s_2(t0.d_2 builder) {
        this.builder = builder;
    }
}
