// Stand-in for a renamed Compose foundation scroll type under app.nostr.sync.n_2 (app/callbacks/ActionHandler 2
// and 3 hold it); no member is called.
package app.nostr.sync;

public class n_2 {
}
