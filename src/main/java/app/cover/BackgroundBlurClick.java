/*
 * Handles a choice from a three-option menu for one background slot of SkinAssignFragment; the
 * second argument is the picked index and the first is ignored. Index 0 opens a blur alert for
 * imagePath whose follow-up redraws the background. Index 1 launches the image picker set up for
 * the primary or secondary slot, and index 2 removes the stored preference and redraws.
 */
package app.cover;

import androidx.fragment.app.FragmentActivity;

import com.moread.reader.R;

import app.explore.AlertBlock;

import app.parse.FileUtils;

import kotlin.Unit;

import app.dialog.DialogHelper;

import kotlin.jvm.functions.Function2;

public final class BackgroundBlurClick implements Function2 {

    public final SkinAssignFragment fragment;
    public final String              imagePath;
    public final boolean             secondary;
    public final String              prefKey;

    public BackgroundBlurClick(SkinAssignFragment skinAssignFragment, String imagePath, boolean secondary, String prefKey) {
        this.fragment = skinAssignFragment;
        this.imagePath = imagePath;
        this.secondary = secondary;
        this.prefKey = prefKey;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Integer) obj2).intValue();
        SkinAssignFragment skinAssignFragment = this.fragment;
        boolean secondary = this.secondary;
        // Any index other than 0, 1 or 2 does nothing and still returns Unit.
        if (intValue != 0) {
            if (intValue != 1) {
                if (intValue == 2) {
                    FileUtils.removePref(skinAssignFragment, this.prefKey);
                    skinAssignFragment.updateBackground(secondary);
                }
            }
            else if (secondary) {
                // CoverSetter kind 1 fills the picker parameters with the fragment's secondary tag
                // and kind 0 with its primary tag, so the slot clicked here decides which tag the
                // picker request carries.
                skinAssignFragment.selectImage.launch(new CoverSetter(skinAssignFragment, 1), null);
            }
            else {
                skinAssignFragment.selectImage.launch(new CoverSetter(skinAssignFragment, 0), null);
            }
        }
        else {
            // ConnectionTask kind 0 calls updateBackground with the same secondary flag, so the
            // dialog's follow-up redraws the slot that was clicked.
            AlertBlock alertBlock = new AlertBlock(27, skinAssignFragment, this.imagePath, new ConnectionTask(skinAssignFragment, 0, secondary));
            int titleRes = R.string.background_image_blurring;
            FragmentActivity activity = skinAssignFragment.requireActivity();
            DialogHelper.alert(activity, titleRes, null, alertBlock);
        }
        return Unit.INSTANCE;
    }
}
