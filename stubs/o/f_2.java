// Stand-in for appcompat's SupportActionModeWrapper under its renamed name o.f_2: the platform ActionMode over an appcompat one (b), each call handed on to it.
package o;

import android.content.Context;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

/**
 * Exposes the appcompat mode b as a platform ActionMode, handing each call on to b.
 */
public class f_2 extends ActionMode {
    public final Context a;
    public final b_2 b;

    public f_2(Context context, b_2 mode) {
        this.a = context;
        this.b = mode;
    }

    @Override
    public Object getTag() {
        return b.getTag();
    }

    @Override
    public void setTag(Object tag) {
        b.setTag(tag);
    }

    @Override
    public void setTitle(CharSequence title) {
        b.setTitle(title);
    }

    @Override
    public void setTitle(int resId) {
        b.setTitle(resId);
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        b.setSubtitle(subtitle);
    }

    @Override
    public void setSubtitle(int resId) {
        b.setSubtitle(resId);
    }

    @Override
    public void setCustomView(View view) {
        b.setCustomView(view);
    }

    @Override
    public void invalidate() {
        b.invalidate();
    }

    @Override
    public void finish() {
        b.finish();
    }

    @Override
    public Menu getMenu() {
        // Returns b's menu unwrapped, while appcompat wraps it in a platform menu built with
        // context a.
        return b.getMenu();
    }

    @Override
    public CharSequence getTitle() {
        return b.getTitle();
    }

    @Override
    public CharSequence getSubtitle() {
        return b.getSubtitle();
    }

    @Override
    public View getCustomView() {
        return b.getCustomView();
    }

    @Override
    public MenuInflater getMenuInflater() {
        return b.getMenuInflater();
    }
}
