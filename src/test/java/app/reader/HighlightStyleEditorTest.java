/*
 * Drives the highlight style editor through its real views under Robolectric. It opens a new
 * rule's dialog from the rule list's menu, then the style fragment inside it, and after each tap
 * checks that the rule dialog's style has changed. The colour picker and the shadow dialog are
 * found by tag in the child fragment managers of the rule dialog and of the editor, so the
 * assertions also pin which fragment hosts each dialog.
 */
package app.reader;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import app.reader.text.ColorArrays;
import app.ui.highlight.HighlightRuleEditDialog;

import com.moread.reader.R;

import io.legado.app.help.HighlightPresetProvider;
import io.legado.app.help.HighlightStyle;
import io.legado.app.ui.highlight.HighlightRuleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HighlightStyleEditorTest {

    /**
     * Idles the main looper after the click, so posted fragment transactions and listener work
     * finish before the next lookup or assertion.
     */
    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void presetsRowsPickedColoursAndTheShadowDialogEditTheRuleStyleLive() {
        // A new rule's editor (the rule list's add entry) opens the style editor over itself.
        HighlightRuleActivity activity = Robolectric.buildActivity(HighlightRuleActivity.class).setup().get();
        shadowOf(activity).clickMenuItem(R.id.menu_add_highlight_rule);
        ShadowLooper.idleMainLooper();
        HighlightRuleEditDialog rule = (HighlightRuleEditDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(HighlightRuleEditDialog.class.getName());
        click(rule.requireView().findViewById(R.id.btn_style));
        Fragment editor = rule.getChildFragmentManager().findFragmentByTag(HighlightStyleFragment.class.getName());
        ViewGroup presets = editor.requireView().findViewById(R.id.fl_presets);
        ViewGroup rows = editor.requireView().findViewById(R.id.ll_channels);

        // A preset swatch applies that style whole; the bold row's box adds bold to it.
        click(presets.getChildAt(0));
        HighlightStyle preset = HighlightPresetProvider.INSTANCE.getPresets().get(0);
        assertEquals(preset, rule.getStyle());
        click(rows.getChildAt(2).findViewById(R.id.cb_channel));
        assertTrue(rule.getStyle().getBold());

        // The background row's swatch opens the colour picker; the colour picked replaces the fill only,
        // and the row's swatch shows it.
        View fillSwatch = rows.getChildAt(0).findViewById(R.id.v_swatch);
        click(fillSwatch);
        // The colour picker sits in the rule dialog's child fragment manager, not the editor's;
        // its root is a ViewGroup of swatches, and child 4 is expected to set colors[4].
        ViewGroup picker = (ViewGroup) rule.getChildFragmentManager().findFragmentByTag("highlightRuleColor8101").requireView();
        click(picker.getChildAt(4));
        assertEquals(preset.copy(ColorArrays.colors[4], preset.getFillShape(), 0, true, false, null, null, null, null, null, ""),
                rule.getStyle());
        assertEquals(ColorArrays.colors[4], ((ColorDrawable) fillSwatch.getBackground()).getColor());

        // Shadow: switch its row on, open the shadow dialog from the row, move blur and x, OK.
        View shadowRow = rows.getChildAt(8);
        click(shadowRow.findViewById(R.id.cb_channel));
        click(shadowRow);
        HighlightShadowDialog shadow = (HighlightShadowDialog) editor.getChildFragmentManager().findFragmentByTag("ShadowEditDialog");
        ((SeekBar) shadow.requireView().findViewById(R.id.sb_radius)).setProgress(3);
        ((SeekBar) shadow.requireView().findViewById(R.id.sb_dx)).setProgress(30);
        click(shadow.requireView().findViewById(R.id.tv_ok));
        // The saved shadow holds the slider values as the dialog converts them; the fill check
        // after it shows that editing the shadow keeps the picked colour.
        assertEquals(new HighlightStyle.Shadow(0x80000000, 1.5f, 5f, 2f), rule.getStyle().getShadow());
        assertEquals(ColorArrays.colors[4], rule.getStyle().getFill());
        // OK also dismisses the dialog.
        assertFalse(shadow.isAdded());
    }
}
