package io.legado.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.appcompat.view.menu.MenuBuilder;

import app.actionmenu.SelectActionCallback;
import app.actionmenu.SelectActionClick;
import app.ui.binding.SelectActionBarBinding;

import com.moread.reader.R;

import java.util.HashSet;
import java.util.Set;

/**
 * The bar under a list for acting on its selected items: a select-all box that shows the count,
 * cancel, and an overflow of the menu given to {@link #inflateMenu} (SelectActionClick serves the
 * three).
 */
public class SelectActionBar extends LinearLayout {
    /** The ids of the overflow items shown checked. */
    public static final Set<Integer> checkedItemIds = new HashSet<>();

    /** Told of the bar's actions (select all, cancel); null for nobody. */
    public SelectActionCallback callBack;
    public final SelectActionBarBinding binding;
    /** The overflow's items, or null before a menu is given. */
    public MenuBuilder menu;
    /** Told of the overflow item picked. */
    public MenuItem.OnMenuItemClickListener menuItemClickListener;

    public SelectActionBar(Context context) {
        this(context, null);
    }

    public SelectActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_select_action_bar, this, true);
        binding = new SelectActionBarBinding(this);
        binding.cancelButton.setOnClickListener(new SelectActionClick(this, 0));
        binding.selectAllBox.setOnClickListener(new SelectActionClick(this, 1));
        binding.moreButton.setOnClickListener(new SelectActionClick(this, 2));
    }

    public void inflateMenu(int menuRes) {
        menu = new MenuBuilder(getContext());
        new android.view.MenuInflater(getContext()).inflate(menuRes, menu);
    }

    /** Shows how many of the total are selected; the box is ticked when all are. */
    public void upCountView(int selected, int total) {
        binding.selectAllBox.setText(getContext().getString(R.string.select_all) + " (" + selected + "/" + total + ")");
        binding.selectAllBox.setChecked(total > 0 && selected == total);
    }

    /** The same as upCountView. */
    public void updateCount(int selected, int total) {
        upCountView(selected, total);
    }

    public void setCallBack(SelectActionCallback callBack) {
        this.callBack = callBack;
    }

    public void setOnMenuItemClickListener(q.v1_2 listener) {
        menuItemClickListener = listener::onMenuItemClick;
    }

    /** Adds the main action's button, with the text; a click tells the callback. */
    public void setMainActionText(int textRes) {
        android.widget.TextView button = new android.widget.TextView(getContext());
        button.setId(R.id.btn_select_action_main);
        button.setText(textRes);
        button.setPadding(24, 0, 24, 0);
        button.setOnClickListener(v -> {
            if (callBack != null) callBack.onClickMainAction();
        });
        addView(button);
    }
}
