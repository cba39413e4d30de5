// The screen on which the user logs in to a book source. So far only what its callers use (they close it when
// the login has finished).
package io.legado.app.ui.login;

import androidx.appcompat.app.AppCompatActivity;

public class SourceLoginActivity extends AppCompatActivity {
    /** Read by compiled callers only to make sure the class is initialised. */
    public static int classInit;
}
