// Stand-in for androidx.activity's ComponentActivity under its renamed name f.m: an Activity with a Lifecycle (FragmentActivity, through androidx.fragment.app.t_2, is one).
package f;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

public abstract class m extends Activity implements LifecycleOwner {
}
