// Stand-in for androidx.appcompat's AppCompatActivity (no AAR is served here): a FragmentActivity.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}
