// Stand-in for ViewPager2's page accessibility commands (the lambdas of its PageAwareAccessibilityProvider) under the renamed name pager.PageCommand: kind 0 goes to the next page, any other kind to the previous one, when the pager takes user input.
package pager;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.viewpager2.widget.ViewPager2;

import app.core.ViewPagerHolder;

public final class PageCommand implements AccessibilityViewCommand {
    private final ViewPagerHolder holder;
    private final int kind;

    public PageCommand(ViewPagerHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public boolean perform(View view, Bundle arguments) {
        ViewPager2 pager = (ViewPager2) holder.sink;
        if (pager.r) {
            pager.setCurrentItem(kind == 0 ? pager.d + 1 : pager.d - 1, true);
        }
        return true;
    }
}
