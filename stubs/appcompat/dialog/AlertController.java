// Stand-in for appcompat's AlertController.AlertParams under the renamed name appcompat.dialog.AlertController (no
// AAR is served here): the builder's choices that the list adapters and item listeners read.
package appcompat.dialog;

import android.content.DialogInterface;

public class AlertController {
    public CharSequence title;
    /** Checked state of each item of a multi-choice list; null for other lists. */
    public boolean[] checked;
    public DialogInterface.OnClickListener clickListener;
    public DialogInterface.OnMultiChoiceClickListener multiChoiceListener;
    /** True to keep the dialog open after an item is chosen. */
    public boolean keepOpen;
}
