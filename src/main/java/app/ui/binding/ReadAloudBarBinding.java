// Views of the reading screen's read-aloud float bar (read_aloud_float_bar_container in activity_book_read):
// "back to the spoken text" and "read from here", each an icon and a label in a row, and the divider between.
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

public final class ReadAloudBarBinding {
    public final LinearLayout root;
    public final AppCompatImageView ivBackToSpeech;
    public final AppCompatImageView ivReadFromHere;
    public final LinearLayout llBackToSpeech;
    public final LinearLayout llReadFromHere;
    public final LinearLayout readAloudFloatBarContainer;
    public final TextView tvBackToSpeech;
    public final TextView tvReadFromHere;
    public final View vBarDivider;

    public ReadAloudBarBinding(LinearLayout root, AppCompatImageView ivBackToSpeech, AppCompatImageView ivReadFromHere,
                               LinearLayout llBackToSpeech, LinearLayout llReadFromHere, LinearLayout readAloudFloatBarContainer,
                               TextView tvBackToSpeech, TextView tvReadFromHere, View vBarDivider) {
        this.root = root;
        this.ivBackToSpeech = ivBackToSpeech;
        this.ivReadFromHere = ivReadFromHere;
        this.llBackToSpeech = llBackToSpeech;
        this.llReadFromHere = llReadFromHere;
        this.readAloudFloatBarContainer = readAloudFloatBarContainer;
        this.tvBackToSpeech = tvBackToSpeech;
        this.tvReadFromHere = tvReadFromHere;
        this.vBarDivider = vBarDivider;
    }
}
