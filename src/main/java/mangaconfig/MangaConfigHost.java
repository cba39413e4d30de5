// A screen that shows a manga config sheet and applies the value picked there (the manga reader).
package mangaconfig;

public interface MangaConfigHost {
}
