// Stand-in for the fragment toast helper (Fragment.toastOnUi) under its minified name fo.d1_2: S shows
// the text as the app's toast, from the fragment's context.
package fo;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

public final class d1_2 {
    private d1_2() {
    }

    public static void S(Fragment fragment, CharSequence text) {
        app.parse.ToastUtils.showTextToast(fragment.requireContext(), text, Toast.LENGTH_SHORT);
    }
}
