// Stand-in for Media3's DefaultAudioSink.DefaultAudioProcessorChain under its renamed name app.core.i_2: a all processors in order, b the silence skipper, c the Sonic processor (both also last in a).
package app.core;

public class i_2 {
    public j6.e_2[] a;
    public u6.y_2 b;
    public j6.h_2 c;
}
