// The login form of a book source whose login UI is described by its loginUi (shown as a dialog over the login screen).
// Written so far: the dialog itself.
package login;

import androidx.fragment.app.i_2;

public class SourceLoginDialog extends i_2 {
}
