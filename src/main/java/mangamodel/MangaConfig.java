// The manga reader's display option (the value picked in its config sheet) that the page adapter draws with.
package mangamodel;

public final class MangaConfig {
    public final int value;

    public MangaConfig(int value) {
        this.value = value;
    }
}
