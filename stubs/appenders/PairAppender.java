// Stand-in for the Kotlin string-template outline under the renamed name appenders.PairAppender: starts a
// StringBuilder with three parts, then a number, then a fourth part.
package appenders;

public final class PairAppender {
    private PairAppender() {
    }

    /** first + second + third + number + fourth, as a StringBuilder the caller goes on appending to. */
    public static StringBuilder append(int number, String first, String second, String third, String fourth) {
        StringBuilder sb = new StringBuilder(first);
        sb.append(second);
        sb.append(third);
        sb.append(number);
        sb.append(fourth);
        return sb;
    }
}
