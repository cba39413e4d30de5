package app.keyconfig;

import app.keyboard.KeyboardAssistsDialog;

/**
 * The dialog that configures the editor's assist keys, opened from the key menu's "keyConfig"
 * entry: the assists dialog, which lists and edits the keys.
 */
public class KeyConfigFragment extends KeyboardAssistsDialog {
}
