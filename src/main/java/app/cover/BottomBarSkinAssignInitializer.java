/*
 * Lazy value producer for the skin assignment activity, chosen by mode. Mode 0 builds the
 * SkinAssignAdapter, and any other mode returns the "editName" string extra of the activity's
 * launch intent, which is null when the intent lacks it.
 */
package app.cover;

import kotlin.jvm.functions.Function0;

import io.legado.app.ui.config.BottomBarSkinAssignActivity;

public final class BottomBarSkinAssignInitializer implements Function0 {
    public final int mode;
    public final BottomBarSkinAssignActivity activity;

    public BottomBarSkinAssignInitializer(BottomBarSkinAssignActivity bottomBarSkinAssignActivity, int i) {
        this.mode = i;
        this.activity = bottomBarSkinAssignActivity;
    }

    @Override // app.function.Producer
    public final Object invoke() {
        int i = this.mode;
        BottomBarSkinAssignActivity bottomBarSkinAssignActivity = this.activity;
        switch (i) {
            case 0: {
                int defaultTab = BottomBarSkinAssignActivity.DEFAULT_TAB;
                // The activity is passed twice, as the adapter's host and as its Context.
                return new SkinAssignAdapter(bottomBarSkinAssignActivity, bottomBarSkinAssignActivity);
            }
            default: {
                int defaultTab = BottomBarSkinAssignActivity.DEFAULT_TAB;
                return bottomBarSkinAssignActivity.getIntent().getStringExtra("editName");
            }
        }
    }
}
