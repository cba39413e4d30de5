package importbook;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The local book import screen. Its binding comes from ViewBindingLambda (kind 6); the screen
 * itself is not written yet.
 */
public class ImportBookActivity extends AppCompatActivity {
}
