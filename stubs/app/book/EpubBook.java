// Stand-in for epublib's Book under the renamed name app.book.EpubBook (epublib is not served here; fu.c_2, the
// name the export collector uses, extends it): its files (resources), reading order (spine), contents, metadata and
// EPUB version (2.0 writes an NCX, 3.x a nav document).
package app.book;

import java.util.ArrayList;
import java.util.List;

public class EpubBook {
    public final ResourceMap resources;
    public final fu.q_2 spine;
    public final List<fu.s_2> tableOfContents = new ArrayList<>();
    public String version = "2.0";
    public String title = "";
    public String author = "";
    public String identifier = "";
    public String language = "zh";

    public EpubBook(ResourceMap resources, fu.q_2 spine) {
        this.resources = resources;
        this.spine = spine;
    }
}
