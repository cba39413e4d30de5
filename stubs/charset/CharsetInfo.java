// Stand-in for ICU4J's CharsetMatch under its renamed name charset.CharsetInfo: the charset's name and confidence.
package charset;

public final class CharsetInfo {
    public final String name;
    public final int confidence;

    public CharsetInfo(String name, int confidence) {
        this.name = name;
        this.confidence = confidence;
    }
}
