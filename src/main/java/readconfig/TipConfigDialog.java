// The reading style's tip dialog (opened from the style panel), bound by
// app.binding2.ViewBindingFactory (case 21): the chapter title's mode (left, centred, hidden), size and spacing, the
// header and the footer (shown or hidden) with what each of their left, middle and right slots shows, the padding
// dialog, and the colour of the tips and of their divider lines, picked in the colour picker (crypto.keys.MiscHelper
// kinds 25 and 26 take the result). Each change is saved and posted under "upConfig", so the page is laid out again.
// Picking the date tip asks for its pattern; the date field there opens a date picker
// (app.reader.DateFormatPickerListener writes the picked date in the pattern).
package readconfig;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.moread.reader.R;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import app.binding2.ColorPickers;
import app.binding2.ViewBindingFactory;
import app.reader.DateFormatPickerListener;
import app.ui.binding.DialogBinding;
import app.ui.binding.TitleSettingsBinding;
import crypto.keys.MiscHelper;
import io.legado.app.help.config.ReadBookConfig;
import io.legado.app.lib.theme.view.ThemeEditText;
import io.legado.app.ui.book.read.page.PageView;
import io.legado.app.ui.widget.LabeledValueRow;
import kotlin.reflect.KProperty;

public class TipConfigDialog extends androidx.fragment.app.DialogFragment {
    /** The dialog's delegated properties (none: its binding is made by ViewBindingFactory 21). */
    public static final KProperty[] delegatedProperties = new KProperty[0];

    private TitleSettingsBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_tip_config, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding = (TitleSettingsBinding) new ViewBindingFactory(21).invoke(this);
        ReadBookConfig.Config config = ReadBookConfig.INSTANCE.getConfig();
        int[] modes = {R.id.rb_title_mode1, R.id.rb_title_mode2, R.id.rb_title_mode3};
        binding.rgTitleMode.check(modes[Math.max(0, Math.min(2, config.getTitleMode()))]);
        binding.rgTitleMode.setOnCheckedChangeListener((group, checkedId) -> {
            for (int i = 0; i < modes.length; i++) if (modes[i] == checkedId) config.setTitleMode(i);
            changed();
        });
        binding.dsbTitleSize.bind(20, config.getTitleSize(), v -> { config.setTitleSize(v); changed(); });
        binding.dsbTitleTop.bind(100, config.getTitleTopSpacing(), v -> { config.setTitleTopSpacing(v); changed(); });
        binding.dsbTitleBottom.bind(100, config.getTitleBottomSpacing(), v -> { config.setTitleBottomSpacing(v); changed(); });
        view.findViewById(R.id.tv_header_padding).setOnClickListener(v ->
                app.parse.ActivityStarterKt.show(requireActivity(), new reader.ui.PaddingDialogFragment()));
        showRow(binding.llHeaderShow, config.getHeaderMode(), config::setHeaderMode);
        showRow(binding.llFooterShow, config.getFooterMode(), config::setFooterMode);
        tipRow(binding.llHeaderLeft, config.getTipHeaderLeft(), config::setTipHeaderLeft);
        tipRow(binding.llHeaderMiddle, config.getTipHeaderMiddle(), config::setTipHeaderMiddle);
        tipRow(binding.llHeaderRight, config.getTipHeaderRight(), config::setTipHeaderRight);
        tipRow(binding.llFooterLeft, config.getTipFooterLeft(), config::setTipFooterLeft);
        tipRow(binding.llFooterMiddle, config.getTipFooterMiddle(), config::setTipFooterMiddle);
        tipRow(binding.llFooterRight, config.getTipFooterRight(), config::setTipFooterRight);
        colorRow(binding.llTipColor, "tipColor", config.getTipColor(), 25);
        colorRow(binding.llTipDividerColor, "tipDividerColor", config.getTipDividerColor(), 26);
    }

    /** Saves the style and lays the page out again. */
    private void changed() {
        ReadBookConfig.save();
        eventbus.EventBus.get("upConfig").post(new java.util.ArrayList<>(java.util.Arrays.asList(5)));
    }

    /** A header or footer row: shown (0) or hidden (1). */
    private void showRow(LabeledValueRow row, int mode, java.util.function.IntConsumer setter) {
        String[] names = {getString(R.string.show), getString(R.string.hide)};
        row.setValue(names[mode == 1 ? 1 : 0]);
        row.setOnClickListener(v -> new AlertDialog.Builder(requireContext()).setItems(names, (d, which) -> {
            setter.accept(which);
            row.setValue(names[which]);
            changed();
        }).show());
    }

    /** A tip slot's row: a tap lists the tips; the date tip asks for its pattern too. */
    private void tipRow(LabeledValueRow row, int tip, java.util.function.IntConsumer setter) {
        String[] names = getResources().getStringArray(R.array.read_tips);
        row.setValue(names[Math.max(0, Math.min(names.length - 1, tip))]);
        row.setOnClickListener(v -> new AlertDialog.Builder(requireContext()).setItems(names, (d, which) -> {
            setter.accept(which);
            row.setValue(names[which]);
            changed();
            if (which == 7) showDateFormat();
        }).show());
    }

    private void colorRow(LabeledValueRow row, String requestKey, int selected, int kind) {
        getChildFragmentManager().setFragmentResultListener(requestKey, this, new MiscHelper(kind));
        row.setOnClickListener(v -> ColorPickers.showColorPicker(getChildFragmentManager(), requestKey, selected, false, ReadStyleColors.COLORS));
    }

    /**
     * The date tip's pattern: the pattern field and a date shown in it; a tap on the date opens the date picker, whose
     * date the pattern formats. OK saves the pattern.
     */
    private void showDateFormat() {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        ThemeEditText pattern = new ThemeEditText(requireContext());
        pattern.setId(R.id.edit_view);
        pattern.setText(ReadBookConfig.INSTANCE.getConfig().getTipDateFormat());
        ThemeEditText date = new ThemeEditText(requireContext());
        date.setId(R.id.tv_date);
        date.setFocusable(false);
        date.setText(PageView.formatDate(pattern.getText().toString(), LocalDate.now()));
        root.addView(pattern);
        root.addView(date);
        DialogBinding dateBinding = new DialogBinding(root, pattern, null, null, date, 1);
        date.setOnClickListener(v -> {
            DateTimeFormatter formatter;
            try {
                formatter = DateTimeFormatter.ofPattern(pattern.getText().toString());
            } catch (IllegalArgumentException e) {
                formatter = DateTimeFormatter.ISO_LOCAL_DATE;
            }
            LocalDate today = LocalDate.now();
            new DatePickerDialog(requireContext(), new DateFormatPickerListener(formatter, dateBinding),
                    today.getYear(), today.getMonthValue() - 1, today.getDayOfMonth()).show();
        });
        new AlertDialog.Builder(requireContext()).setTitle(R.string.date_format).setView(dateBinding.getRoot())
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    ReadBookConfig.INSTANCE.getConfig().setTipDateFormat(pattern.getText().toString());
                    changed();
                }).show();
    }
}
