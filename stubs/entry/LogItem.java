// Stand-in for a logged HTTP line under the renamed name entry.LogItem.
package entry;

public final class LogItem {
    public final String text;

    public LogItem(String text) {
        this.text = text;
    }
}
