package app.keyconfig;

import androidx.fragment.app.i_2;

/**
 * The dialog that configures the editor's assist keys, opened from the key menu's "keyConfig"
 * entry. The key list it edits is not written yet.
 */
public class KeyConfigFragment extends i_2 {
}
