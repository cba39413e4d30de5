package app.cover;

import io.legado.app.databinding.DialogCoverRuleConfigBinding;
import io.legado.app.model.BookCover;
import io.legado.app.ui.config.ConfigActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CoverRuleConfigDialogTest {

    /** Shows the dialog on the settings screen and waits until the stored rule (read on the IO dispatcher) is loaded. */
    private static CoverRuleConfigDialog open(ConfigActivity activity, String expectedUrl) throws InterruptedException {
        CoverRuleConfigDialog dialog = new CoverRuleConfigDialog();
        dialog.show(activity.getSupportFragmentManager(), "coverRuleConfig");
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            if (dialog.getBinding().searchUrlInput.getText().toString().equals(expectedUrl)) break;
            Thread.sleep(10);
        }
        assertEquals(expectedUrl, dialog.getBinding().searchUrlInput.getText().toString());
        return dialog;
    }

    @Test
    public void loadsStoredRuleSavesOnlyCompleteRulesAndResets() throws Exception {
        BookCover.INSTANCE.saveCoverRule(new BookCover.CoverRule(true, "https://covers.example/s?q={{key}}", "$.cover"));
        ConfigActivity activity = Robolectric.buildActivity(ConfigActivity.class).setup().get();
        CoverRuleConfigDialog dialog = open(activity, "https://covers.example/s?q={{key}}");
        DialogCoverRuleConfigBinding binding = dialog.getBinding();
        assertTrue(binding.enableCheck.isChecked());
        assertEquals("$.cover", binding.coverRuleInput.getText().toString());

        // A blank cover rule is refused: nothing is stored and the dialog stays open.
        binding.searchUrlInput.setText("https://other.example/s?q={{key}}");
        binding.coverRuleInput.setText("   ");
        binding.saveButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("$.cover", BookCover.INSTANCE.getCoverRule().getCoverRule());
        assertEquals("搜索url和cover规则不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isAdded());

        // With both fields filled the rule is stored as shown and the dialog closes.
        binding.coverRuleInput.setText("$.img");
        binding.enableCheck.setChecked(false);
        binding.saveButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(new BookCover.CoverRule(false, "https://other.example/s?q={{key}}", "$.img"), BookCover.INSTANCE.getCoverRule());
        assertFalse(dialog.isAdded());

        // Reset forgets the stored rule, so cover search is off again.
        CoverRuleConfigDialog again = open(activity, "https://other.example/s?q={{key}}");
        again.getBinding().resetButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(new BookCover.CoverRule(), BookCover.INSTANCE.getCoverRule());
        assertFalse(again.isAdded());
    }
}
