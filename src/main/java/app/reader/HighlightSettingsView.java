/*
 * Contract for a highlight settings screen: show a range and a title, and read or replace its
 * HighlightStyle.
 */
package app.reader;

import io.legado.app.help.HighlightStyle;

/**
 * 高亮设置 UI 接口
 */
public interface HighlightSettingsView {
    void setRange(int start, int end, boolean writable);

    void setTitle(String title);

    HighlightStyle getHighlightStyle();

    void setHighlightStyle(HighlightStyle style);
}
