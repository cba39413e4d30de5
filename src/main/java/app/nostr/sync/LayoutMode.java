package app.nostr.sync;

/** How the app lays itself out: NORMAL on phones and tablets, TV on a television (ApplicationStep 17 decides). */
public enum LayoutMode {
    NORMAL,
    TV
}
