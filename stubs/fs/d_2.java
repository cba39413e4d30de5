// Stand-in for an unidentified kotlin-reflect piece under the renamed name fs.d_2 (about/ActionDispatcher case 5):
// kotlin-reflect's internals are not stood in here, so a says so.
package fs;

public final class d_2 {
    private d_2() {
    }

    public static Object a(String name) {
        throw new UnsupportedOperationException("kotlin-reflect fs.d_2.a is not stood in: " + name);
    }
}
