// Stand-in for appcompat's R.styleable.AlertDialog under the renamed name styles.AlertDialogStyleable: the
// attributes an alert dialog style gives (0 layout, 1 buttonIconDimen, 2 buttonPanelSideLayout, 3 listItemLayout,
// 4 listLayout, 5 multiChoiceItemLayout, 6 showTitle, 7 singleChoiceItemLayout), declared in res/values/attrs.xml.
package styles;

import com.moread.reader.R;

public final class AlertDialogStyleable {
    private AlertDialogStyleable() {
    }

    public static final int[] ALERT_DIALOG_ATTRS = R.styleable.AlertDialog;
}
