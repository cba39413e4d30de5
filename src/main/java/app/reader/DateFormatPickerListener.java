/*
 * Writes the date picked in a DatePickerDialog into the binding's switchNotify edit text, using
 * the supplied DateTimeFormatter.
 */
package app.reader;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import io.legado.app.lib.theme.view.ThemeEditText;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import app.ui.binding.DialogBinding;

public final class DateFormatPickerListener implements DatePickerDialog.OnDateSetListener {

    public final DateTimeFormatter formatter;
    public final DialogBinding binding;

    public DateFormatPickerListener(DateTimeFormatter formatter, DialogBinding binding) {

        this.formatter = formatter;
        this.binding = binding;
    }

    /**
     * The picked date replaces whatever text the field held, and the shape of that text depends
     * entirely on the formatter passed in.
     */
    @Override
    public final void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
        // DatePicker 的月份从 0 开始
        LocalDate ld = LocalDate.of(year, month + 1, dayOfMonth);
        ((ThemeEditText) this.binding.switchNotify).setText(ld.format(this.formatter));
    }
}
