// Stand-in for epublib's EPUB 3 navigation document writer under the renamed name app.opf.NavDocumentWriter (epublib
// is not served here): createNav gives the book's table of contents as nav.xhtml, nested lists of links.
package app.opf;

import app.book.AwaitDeferredCoroutine;
import app.book.EpubBook;
import app.book.SheetState;
import app.ncx.NcxWriter;

import java.nio.charset.StandardCharsets;

public final class NavDocumentWriter {
    private NavDocumentWriter() {
    }

    public static AwaitDeferredCoroutine createNav(EpubBook book) {
        StringBuilder nav = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<html xmlns=\"http://www.w3.org/1999/xhtml\" xmlns:epub=\"http://www.idpf.org/2007/ops\">\n<head><title>")
                .append(NcxWriter.escape(book.title)).append("</title></head>\n<body>\n<nav epub:type=\"toc\" id=\"toc\">\n<ol>\n");
        for (fu.s_2 reference : book.tableOfContents) item(reference, nav);
        byte[] data = nav.append("</ol>\n</nav>\n</body>\n</html>").toString().getBytes(StandardCharsets.UTF_8);
        return new AwaitDeferredCoroutine("nav", data, "nav.xhtml", SheetState.xhtml);
    }

    private static void item(fu.s_2 reference, StringBuilder nav) {
        nav.append("<li><a href=\"").append(NcxWriter.escape(NcxWriter.href(reference))).append("\">")
                .append(NcxWriter.escape(reference.title)).append("</a>");
        if (!reference.d.isEmpty()) {
            nav.append("\n<ol>\n");
            for (fu.s_2 child : reference.d) item(child, nav);
            nav.append("</ol>\n");
        }
        nav.append("</li>\n");
    }
}
