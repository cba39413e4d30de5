/*
 * Click handler for the cover-rule dialog, where mode picks the action. Mode 0 only calls X on the
 * dialog, mode 1 validates the form and saves a cover rule, and any other mode deletes the stored
 * rule. The save and delete paths then call X. A failed validation leaves X uncalled and passes a
 * message to fo.d1_2.S instead.
 */
package app.cover;

import android.text.Editable;
import android.view.View;

import io.legado.app.model.BookCover;

public final class CoverRuleClickListener implements View.OnClickListener {

    public final CoverRuleConfigDialog owner;
    public final int mode;

    public CoverRuleClickListener(CoverRuleConfigDialog owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        CoverRuleConfigDialog coverRuleConfigDialog = this.owner;
        switch (i) {
            case 0: {
                kotlin.reflect.KProperty[] properties = CoverRuleConfigDialog.delegatedProperties;
                coverRuleConfigDialog.X();
                return;
            }
            case 1: {
                kotlin.reflect.KProperty[] properties = CoverRuleConfigDialog.delegatedProperties;
                boolean enabled = coverRuleConfigDialog.getBinding4().b.isChecked();
                Editable text = coverRuleConfigDialog.getBinding4().d.getText();
                // A null Editable becomes a null string, which the check below rejects.
                String searchUrl = text != null ? text.toString() : null;
                Editable text2 = coverRuleConfigDialog.getBinding4().c.getText();
                String coverRule = text2 != null ? text2.toString() : null;
                // Both text fields must be non-null and must fail the ws.l_2.m0 test. The enabled
                // flag comes from the checkbox with no check at all.
                if (searchUrl != null && !ws.l_2.m0(searchUrl) && coverRule != null && !ws.l_2.m0(coverRule)) {
                    BookCover.CoverRule rule = new BookCover.CoverRule(enabled, searchUrl, coverRule);
                    BookCover.INSTANCE.saveCoverRule(rule);
                    coverRuleConfigDialog.X();
                } else {
                    fo.d1_2.S(coverRuleConfigDialog, "搜索url和cover规则不能为空");
                }
                return;
            }
            default: {
                kotlin.reflect.KProperty[] properties = CoverRuleConfigDialog.delegatedProperties;
                BookCover.INSTANCE.delCoverRule();
                coverRuleConfigDialog.X();
                return;
            }
        }
    }
}
