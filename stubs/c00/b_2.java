// Stand-in for SLF4J's Logger (with markers) under its renamed name c00.b_2: C/j/E/i/t ask whether trace/debug/info/warn/error is on, m/q/n/o/v log at that level.
package c00;

public interface b_2 {
    boolean C(Object marker);
    boolean j(Object marker);
    boolean E(Object marker);
    boolean i(Object marker);
    boolean t(Object marker);
    void m(Object marker, String message, Throwable cause);
    void q(Object marker, String message, Throwable cause);
    void n(Object marker, String message, Throwable cause);
    void o(Object marker, String message, Throwable cause);
    void v(Object marker, String message, Throwable cause);
}
