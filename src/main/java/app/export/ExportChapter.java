// One chapter made ready for the EPUB export: its title, its XHTML file, the images and other files it uses, and
// the chapter it came from.
package app.export;

import io.legado.app.data.entities.BookChapter;

import java.util.Collection;

public final class ExportChapter {
    public final String title;
    public final fu.m resource;
    public final Collection<fu.m> resources;
    public final BookChapter chapter;

    public ExportChapter(String title, fu.m resource, Collection<fu.m> resources, BookChapter chapter) {
        this.title = title;
        this.resource = resource;
        this.resources = resources;
        this.chapter = chapter;
    }
}
