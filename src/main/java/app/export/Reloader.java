package app.export;

/** A part that takes its settings again when one of them changes (PrefListener kind 0: the read-aloud service). */
public interface Reloader {
    void reload();
}
