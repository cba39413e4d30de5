// Stand-in for compose-ui-text's SpanStyle under the renamed name app.data.converters.Progress: its fourteen saved parts
// (the colour comes from clock, background colour is length; title is the font feature settings).
package app.data.converters;

public final class Progress {
    /** Compose's TextForegroundStyle: colorValue is its packed colour. */
    public interface Foreground {
        long colorValue();
    }

    public Foreground clock;
    public long offset;
    public Object position;
    public Object speed;
    public Object volume;
    public String title;
    public long size;
    public Object extraI;
    public Object extraJ;
    public Object style;
    public long length;
    public Object extraM;
    public Object tint;
}
