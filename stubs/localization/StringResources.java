// Stand-in for kotlin's listOf under the renamed name localization.StringResources: the read menu's popup entries,
// one action item per action key (its title the key's string resource, else the key).
package localization;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.actionmenu.PopupActionItem;

public final class StringResources {
    private StringResources() {
    }

    public static List<PopupActionItem> get(String... keys) {
        Context context = splitties.init.AppCtxKt.getAppCtx();
        List<PopupActionItem> items = new ArrayList<>();
        for (String key : keys) {
            int id = context.getResources().getIdentifier(key, "string", context.getPackageName());
            items.add(new PopupActionItem(id != 0 ? context.getString(id) : key, key, null, true, false));
        }
        return items;
    }
}
