// Stand-in for OkHttp's Http2Connection under its renamed name bv.r_2: a its listener, b the open streams, c its
// name (and c(...) close with codes), j its task queue, s the peer's settings, x the frame writer.
package bv;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class r_2 {
    /** Http2Connection.Listener: c onStream, a onSettings. */
    public interface Listener {
        void c(z_2 stream) throws IOException;

        void a(r_2 connection, d0_2 settings);
    }

    /** Http2Writer: c(settings) writes the SETTINGS acknowledgement. */
    public interface Writer {
        void c(d0_2 settings) throws IOException;
    }

    public final Listener a;
    public final Map<Integer, z_2> b = new LinkedHashMap<>();
    public final String c;
    public final xu.c_2 j;
    public d0_2 s = new d0_2();
    public final Writer x;
    public a_2 closedWith;

    public r_2(String name, Listener listener, Writer writer, xu.c_2 queue) {
        this.c = name;
        this.a = listener;
        this.x = writer;
        this.j = queue;
    }

    /** close(connectionCode, streamCode, cause): closes every open stream with streamCode. */
    public void c(a_2 connectionCode, a_2 streamCode, IOException cause) {
        z_2[] streams;
        synchronized (this) {
            if (closedWith != null) return;
            closedWith = connectionCode;
            streams = b.values().toArray(new z_2[0]);
            b.clear();
        }
        for (z_2 stream : streams) {
            try {
                stream.c(streamCode, cause);
            } catch (IOException ignored) {
            }
        }
    }
}
