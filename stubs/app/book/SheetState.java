// Stand-in for epublib's MediaType and MediaTypes under the renamed name app.book.SheetState: a media type (value)
// and the types an EPUB holds; of gives a file's type from its extension.
package app.book;

public final class SheetState {
    public static final SheetState epubType = new SheetState("application/epub+zip");
    public static final SheetState xhtml = new SheetState("application/xhtml+xml");
    public static final SheetState ncx = new SheetState("application/x-dtbncx+xml");
    public static final SheetState css = new SheetState("text/css");
    public static final SheetState jpg = new SheetState("image/jpeg");
    public static final SheetState png = new SheetState("image/png");

    public final String value;

    public SheetState(String value) {
        this.value = value;
    }

    public static SheetState of(String href) {
        String name = href == null ? "" : href.toLowerCase();
        if (name.endsWith(".ncx")) return ncx;
        if (name.endsWith(".css")) return css;
        if (name.endsWith(".jpg") || name.endsWith(".jpeg")) return jpg;
        if (name.endsWith(".png")) return png;
        return xhtml;
    }
}
