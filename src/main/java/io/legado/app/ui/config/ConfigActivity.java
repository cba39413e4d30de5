package io.legado.app.ui.config;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The settings screen. Its binding comes from ViewBindingLambda (kind 9); the screen itself is
 * not written yet.
 */
public class ConfigActivity extends AppCompatActivity {
}
