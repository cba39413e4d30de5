package io.legado.app.ui.rss.favorites;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The RSS favourites screen. Its binding comes from ViewBindingLambda (kind 4); the screen itself
 * is not written yet.
 */
public class RssFavoritesActivity extends AppCompatActivity {
}
