// Stand-in for kotlinx-serialization's JSON Composer under the renamed name app.misc.p_2: writes into a string
// builder; writeLong a number, p a character, B a string as it is.
package app.misc;

public class p_2 {
    public final StringBuilder sb;

    public p_2(StringBuilder sb) {
        this.sb = sb;
    }

    public void writeLong(long value) {
        sb.append(value);
    }

    public void p(char value) {
        sb.append(value);
    }

    public void B(String value) {
        sb.append(value);
    }
}
