// Stand-in for an unidentified logging callback under the renamed name y2.a_2 (ModeHolder forwards it to rt.a_2 while
// its flag is set): b a warning with its error, c a message.
package y2;

public interface a_2 {
    void b(String status, Exception e);

    void c(String message);
}
