// Stand-in for appcompat's androidx.appcompat.view.ActionMode under its renamed name o.b_2: a contextual mode with a title, a subtitle, an optional custom view and a menu.
package o;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

public abstract class b_2 {
    private Object tag;

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public abstract void setTitle(CharSequence title);

    public abstract void setTitle(int resId);

    public abstract void setSubtitle(CharSequence subtitle);

    public abstract void setSubtitle(int resId);

    public abstract void setCustomView(View view);

    public abstract void invalidate();

    public abstract void finish();

    public abstract Menu getMenu();

    public abstract CharSequence getTitle();

    public abstract CharSequence getSubtitle();

    public abstract View getCustomView();

    public abstract MenuInflater getMenuInflater();
}
