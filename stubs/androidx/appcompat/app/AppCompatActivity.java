// Stand-in for androidx.appcompat's AppCompatActivity (no AAR is served here): the platform Activity.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
