// Stand-in for OkHttp's Http2Connection.ReaderRunnable under its renamed name bv.q_2: b the connection it reads for.
package bv;

public class q_2 {
    public final r_2 b;

    public q_2(r_2 connection) {
        this.b = connection;
    }
}
