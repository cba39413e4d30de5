// Stand-in for a renamed Compose foundation scroll type under app.nostr.sync.o1_2 (app/callbacks/ActionHandler 2
// and 3 hold it); no member is called.
package app.nostr.sync;

public class o1_2 {
}
