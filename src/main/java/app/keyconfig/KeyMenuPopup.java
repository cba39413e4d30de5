package app.keyconfig;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.adapter.ActionDispatcher;
import app.menu.MenuEntry;
import io.legado.app.data.entities.KeyboardAssist;
import keyboard.IntConsumer;

import java.util.ArrayList;
import java.util.List;

/**
 * The code editor's assist-key popup: an entry per assist key of type 0 (fed by
 * ReaderSetupCoroutine's type-0 feed) and a last "keyConfig" entry. Picking an entry (the key menu,
 * ActionDispatcher's default case) reports the entry's key to the listener; "keyConfig" opens the
 * key configuration instead.
 */
public class KeyMenuPopup extends PopupWindow implements IntConsumer {

    /** Told of each key picked from the popup's menu. */
    public interface Listener {
        void onKeyChanged(String key);
    }

    public final Listener listener;

    /** The assists listed now. */
    public final List<KeyboardAssist> assists = new ArrayList<>();

    public KeyMenuPopup(View contentView, Listener listener) {
        super(contentView);
        this.listener = listener;
    }

    @Override
    public void upKeys(List<KeyboardAssist> list) {
        assists.clear();
        assists.addAll(list);
        LinearLayout menu = (LinearLayout) getContentView();
        menu.removeAllViews();
        for (KeyboardAssist assist : list) {
            addEntry(menu, new MenuEntry(assist.getKey(), assist.getKey()));
        }
        addEntry(menu, new MenuEntry("keyConfig", menu.getContext().getString(com.moread.reader.R.string.key_config)));
    }

    /** The value of the assist [key], or null. */
    public String valueOf(String key) {
        for (KeyboardAssist assist : assists) {
            if (assist.getKey().equals(key)) return assist.getValue();
        }
        return null;
    }

    private void addEntry(LinearLayout menu, MenuEntry entry) {
        TextView view = new TextView(menu.getContext());
        view.setText(entry.title);
        int pad = (int) (12 * menu.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setOnClickListener(v -> new ActionDispatcher(this, 9).invoke(null, entry, null));
        menu.addView(view);
    }
}
