// Stand-in for androidx.activity's OnBackPressedDispatcher under its renamed name f.w_2: the activity it dispatches for, set once that activity is created.
package f;

import android.app.Activity;

public class w_2 {
    public Activity activity;
}
