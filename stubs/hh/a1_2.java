// Stand-in for a renamed library piece hh.a1_2 (a text-view node of unidentified origin): b its options, each setter returning a changed copy.
package hh;

public class a1_2 {
    public Options b = new Options(0, null, false);

    public static final class Options {
        public final int index;
        public final Object value;
        public final boolean flag;

        public Options(int index, Object value, boolean flag) {
            this.index = index;
            this.value = value;
            this.flag = flag;
        }

        public Options f(int index) {
            return new Options(index, value, flag);
        }

        public Options e(Object value) {
            return new Options(index, value, flag);
        }

        public Options c(boolean flag) {
            return new Options(index, value, flag);
        }
    }
}
