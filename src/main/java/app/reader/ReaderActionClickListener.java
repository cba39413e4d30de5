/*
 * Click handler for a channel row in the highlight style screen. Action 0 calls setRange on the
 * style host with the row's dialogId, the colour that the row's colour function reads from the
 * current style, and the row's withAlpha flag. Any other action replaces the current style with
 * the result of the row's onExtra function.
 */
package app.reader;

import android.view.View;

import io.legado.app.help.HighlightStyle;
import kotlin.jvm.functions.Function1;

public final class ReaderActionClickListener implements View.OnClickListener {
    public final int action;
    public final ChannelItem holder;
    public final HighlightStyleFragment fragment;
    public ReaderActionClickListener(ChannelItem holder, HighlightStyleFragment fragment, int action) {
        this.action = action;
        this.holder = holder;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                ChannelItem channelItem = this.holder;
                int dialogId = channelItem.dialogId;
                // A dialogId of -1 marks a row without a dialog, and clicking it does nothing. A
                // missing style host also leaves the click without effect.
                if (dialogId != -1) {
                    HighlightSettingsView styleHost = fragment.getStyleHost();
                    if (styleHost != null) {
                        HighlightStyle style = fragment.getStyle();
                        Function1 color = channelItem.color;
                        // The colour function must return a Number, and its int value is what gets
                        // passed on.
                        styleHost.setRange(dialogId, ((Number) color.invoke(style)).intValue(), channelItem.withAlpha);
                    }
                }
                return;
            }
            default: {
                ChannelItem channelItem2 = this.holder;
                final Function1 callback = channelItem2.onExtra;
                // Rows without an onExtra function ignore the click.
                if (callback != null) {
                    HighlightStyle style = fragment.getStyle();
                    fragment.applyStyle((HighlightStyle) callback.invoke(style));
                }
                return;
            }
        }
    }
}
