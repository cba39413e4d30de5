package io.legado.app.ui.rss.subscription;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The rule subscriptions screen. Its binding comes from ViewBindingLambda (kind 11); the screen
 * itself is not written yet.
 */
public class RuleSubActivity extends AppCompatActivity {
}
