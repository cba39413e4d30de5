// The reading style panel's Chinese conversion entry: it shows the conversion in use (ReadBookConfig.chineseConverterType)
// and a tap lists the choices (off, then the six directions of convtype.ConversionType); a pick is saved and handed to
// the listener set with onChanged.
package io.legado.app.ui.book.read.config;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.moread.reader.R;

import io.legado.app.help.config.ReadBookConfig;

public class ChineseConverter extends TextView {
    private Runnable onChanged;

    public ChineseConverter(Context context) {
        this(context, null);
    }

    public ChineseConverter(Context context, AttributeSet attrs) {
        super(context, attrs);
        upUi(ReadBookConfig.getChineseConverterType());
        setOnClickListener(v -> new AlertDialog.Builder(getContext())
                .setTitle(R.string.chinese_converter)
                .setItems(R.array.chinese_mode, (dialog, which) -> {
                    ReadBookConfig.setChineseConverterType(which);
                    upUi(which);
                    if (onChanged != null) onChanged.run();
                })
                .show());
    }

    private void upUi(int type) {
        setText(getResources().getStringArray(R.array.chinese_mode)[type]);
    }

    public void onChanged(Runnable listener) {
        onChanged = listener;
    }
}
