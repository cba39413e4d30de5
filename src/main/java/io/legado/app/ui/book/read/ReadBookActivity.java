package io.legado.app.ui.book.read;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The reading screen. Only what ViewBindingLambda's ReadMenu case calls is here so far: the
 * action run after the read menu closes.
 */
public class ReadBookActivity extends AppCompatActivity {

    /** Runs after the read menu has closed on a long press; the reader's menu actions are not written yet. */
    public void onMenuAction() {
    }
}
