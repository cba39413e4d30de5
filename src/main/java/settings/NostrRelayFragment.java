// The settings page of the Nostr relays. So far only what its callbacks use: it is a fragment whose relay
// discovery progress is shown in a dialog.
package settings;

import androidx.fragment.app.Fragment;

public class NostrRelayFragment extends Fragment {
}
