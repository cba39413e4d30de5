// One page of the reading screen: the header tips (by default the chapter title), the page text (ContentTextView) and
// the footer tips (by default the page number and the battery), each inside the paddings of the reading style, with
// the divider lines it names.
package io.legado.app.ui.book.read.page;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.legado.app.help.config.ReadBookConfig;
import io.legado.app.ui.book.read.page.entities.TextPage;

public class PageView extends FrameLayout {
    /** The page's views. */
    public static final class Binding {
        public final TextView tvHeader;
        public final View vwTopDivider;
        public final ContentTextView contentTextView;
        public final View vwBottomDivider;
        public final TextView tvFooter;

        Binding(TextView tvHeader, View vwTopDivider, ContentTextView contentTextView, View vwBottomDivider, TextView tvFooter) {
            this.tvHeader = tvHeader;
            this.vwTopDivider = vwTopDivider;
            this.contentTextView = contentTextView;
            this.vwBottomDivider = vwBottomDivider;
            this.tvFooter = tvFooter;
        }
    }

    public final Binding binding;
    /** The page shown, or null. */
    public TextPage textPage;

    public PageView(Context context) {
        this(context, null);
    }

    public PageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        TextView header = new TextView(context);
        header.setTextSize(12);
        View topDivider = new View(context);
        FrameLayout body = new FrameLayout(context);
        ContentTextView content = new ContentTextView(context);
        body.addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        View bottomDivider = new View(context);
        TextView footer = new TextView(context);
        footer.setTextSize(12);
        column.addView(header, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        column.addView(topDivider, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1));
        column.addView(body, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        column.addView(bottomDivider, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1));
        column.addView(footer, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        binding = new Binding(header, topDivider, content, bottomDivider, footer);
        upStyle();
    }

    /** Takes the reading style: background and text colours, tip paddings, divider lines. */
    public void upStyle() {
        float density = getResources().getDisplayMetrics().density;
        setBackgroundColor(ReadBookConfig.INSTANCE.getDurConfig().curBgColor());
        int textColor = ReadBookConfig.getTextColor();
        // The tips and their divider lines take their own colours where the style sets them (0: from the text).
        ReadBookConfig.Config config = ReadBookConfig.INSTANCE.getConfig();
        int tipColor = config.getTipColor() != 0 ? config.getTipColor() : textColor;
        int dividerColor = config.getTipDividerColor() != 0 ? config.getTipDividerColor() : textColor & 0x33FFFFFF;
        binding.tvHeader.setTextColor(tipColor);
        binding.tvFooter.setTextColor(tipColor);
        binding.tvHeader.setPadding((int) (ReadBookConfig.getHeaderPaddingLeft() * density), (int) (ReadBookConfig.getHeaderPaddingTop() * density),
                (int) (ReadBookConfig.getHeaderPaddingRight() * density), (int) (ReadBookConfig.getHeaderPaddingBottom() * density));
        binding.tvFooter.setPadding((int) (ReadBookConfig.getFooterPaddingLeft() * density), (int) (ReadBookConfig.getFooterPaddingTop() * density),
                (int) (ReadBookConfig.getFooterPaddingRight() * density), (int) (ReadBookConfig.getFooterPaddingBottom() * density));
        binding.vwTopDivider.setBackgroundColor(dividerColor);
        binding.vwBottomDivider.setBackgroundColor(dividerColor);
        binding.vwTopDivider.setVisibility(ReadBookConfig.getShowHeaderLine() ? VISIBLE : INVISIBLE);
        binding.vwBottomDivider.setVisibility(ReadBookConfig.getShowFooterLine() ? VISIBLE : INVISIBLE);
        // A hidden header or footer (mode 1) takes its divider with it.
        if (config.getHeaderMode() == 1) binding.vwTopDivider.setVisibility(GONE);
        if (config.getFooterMode() == 1) binding.vwBottomDivider.setVisibility(GONE);
        binding.tvHeader.setVisibility(config.getHeaderMode() == 1 ? GONE : VISIBLE);
        binding.tvFooter.setVisibility(config.getFooterMode() == 1 ? GONE : VISIBLE);
        if (textPage != null) setContent(textPage);
    }

    /** Shows page (null for none): its text, and in the header and the footer the tips their slots name. */
    public void setContent(TextPage page) {
        textPage = page;
        binding.contentTextView.setContent(page);
        if (page == null) {
            binding.tvHeader.setText("");
            binding.tvFooter.setText("");
            return;
        }
        ReadBookConfig.Config config = ReadBookConfig.INSTANCE.getConfig();
        binding.tvHeader.setText(tips(page, config.getTipHeaderLeft(), config.getTipHeaderMiddle(), config.getTipHeaderRight()));
        binding.tvFooter.setText(tips(page, config.getTipFooterLeft(), config.getTipFooterMiddle(), config.getTipFooterRight()));
    }

    /** The tips of slots (ReadBookConfig's tip numbers; 0 none) in order, two spaces apart. */
    private CharSequence tips(TextPage page, int... slots) {
        android.text.SpannableStringBuilder text = new android.text.SpannableStringBuilder();
        for (int slot : slots) {
            if (slot == 0) continue;
            if (text.length() > 0) text.append("  ");
            switch (slot) {
                case 1:
                    text.append(page.getTitle());
                    break;
                case 2:
                    text.append(java.time.LocalTime.now().format(java.time.format.DateTimeFormatter.ofPattern("HH:mm")));
                    break;
                case 3: {
                    // The battery glyph at the battery's level.
                    android.content.Intent battery = getContext().registerReceiver(null, new android.content.IntentFilter(android.content.Intent.ACTION_BATTERY_CHANGED));
                    int level = battery != null ? battery.getIntExtra(android.os.BatteryManager.EXTRA_LEVEL, 100) : 100;
                    text.append(" ", new app.readview.highlight.BatterySpan(level), android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                }
                case 4:
                    text.append(page.getReadProgress());
                    break;
                case 5: {
                    // The share of the book read: the chapters before this one and this one's pages up to this page.
                    float read = page.getChapterSize() == 0 ? 0f
                            : (page.getChapterIndex() + (page.getIndex() + 1f) / Math.max(1, page.getPageSize())) / page.getChapterSize();
                    text.append(String.format(java.util.Locale.ROOT, "%.1f%%", read * 100));
                    break;
                }
                case 6:
                    text.append(app.autotask.BookSession.book != null ? app.autotask.BookSession.book.getName() : "");
                    break;
                default:
                    text.append(formatDate(ReadBookConfig.INSTANCE.getConfig().getTipDateFormat(), java.time.LocalDate.now()));
            }
        }
        return text;
    }

    /** date in pattern, or in ISO form when the pattern does not parse. */
    public static String formatDate(String pattern, java.time.LocalDate date) {
        try {
            return date.format(java.time.format.DateTimeFormatter.ofPattern(pattern));
        } catch (IllegalArgumentException e) {
            return date.toString();
        }
    }

    /** The text area got its size: the chapter is laid out again for it. */
    void onContentSizeChanged() {
        if (getParent() instanceof ReadView) ((ReadView) getParent()).onPageSizeChanged(this);
    }

    /** Drops the selection on this page. */
    public void cancelSelect(boolean clearSearchResult) {
        binding.contentTextView.cancelSelect(clearSearchResult);
    }

    public void setSelectStart(int relativePagePos, int lineIndex, int columnIndex) {
        binding.contentTextView.setSelectStart(relativePagePos, lineIndex, columnIndex);
    }
}
