// Stand-in for an unidentified renamed text writer, cw.n_2, that app.export.ResourceUtils writes strings to: v writes one string.
package cw;

public interface n_2 {
    void v(String text);
}
