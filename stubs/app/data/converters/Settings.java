// Stand-in for compose-ui-text's ParagraphStyle under the renamed name app.data.converters.Settings: its nine saved parts
// (alignment count, direction index, line height id, indent mode, platform label, line-height dimensions, line-break flag,
// hyphens level, text-motion name).
package app.data.converters;

public final class Settings {
    public int count;
    public int index;
    public long id;
    public Object mode;
    public Object label;
    public textstyle.Dimensions dimensions;
    public int flag;
    public int level;
    public Object name;
}
