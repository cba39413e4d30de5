/*
 * Holds a reader menu strip: four ReadMenuActionButton entries (auto-page stop, catalog, main
 * menu, settings) and the auto-read DetailSeekBar, all given by the caller.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import io.legado.app.ui.widget.DetailSeekBar;
import io.legado.app.ui.widget.ReadMenuActionButton;

/** The typed views of a layout, as app/binding(2)/ViewBindingFactory finds them. */
public final class ReadMenuBinding2 implements ViewBinding {
    public final LinearLayout rootView;
    public final ReadMenuActionButton llAutoPageStop;
    public final ReadMenuActionButton catalog;
    public final ReadMenuActionButton readMainMenu;
    public final ReadMenuActionButton readSetting;
    public final DetailSeekBar seekAutoRead;

    /**
     * The four buttons share one type. Their positions (llAutoPageStop, catalog, readMainMenu,
     * readSetting) are the only thing that ties each argument to its field, so a mix-up compiles.
     */
    public ReadMenuBinding2(LinearLayout rootView, ReadMenuActionButton llAutoPageStop, ReadMenuActionButton catalog, ReadMenuActionButton readMainMenu, ReadMenuActionButton readSetting, DetailSeekBar seekAutoRead) {
        this.rootView = rootView;
        this.llAutoPageStop = llAutoPageStop;
        this.catalog = catalog;
        this.readMainMenu = readMainMenu;
        this.readSetting = readSetting;
        this.seekAutoRead = seekAutoRead;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
