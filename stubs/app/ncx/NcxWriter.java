// Stand-in for epublib's NCXDocument writer under the renamed name app.ncx.NcxWriter (epublib is not served here):
// createNcx gives the book's table of contents as an NCX file (toc.ncx), a navPoint per entry, nested as the book's.
package app.ncx;

import app.book.AwaitDeferredCoroutine;
import app.book.EpubBook;
import app.book.SheetState;

import java.nio.charset.StandardCharsets;

public final class NcxWriter {
    private NcxWriter() {
    }

    public static AwaitDeferredCoroutine createNcx(EpubBook book) {
        StringBuilder ncx = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<ncx xmlns=\"http://www.daisy.org/z3986/2005/ncx/\" version=\"2005-1\">\n<head><meta name=\"dtb:uid\" content=\"")
                .append(escape(book.identifier)).append("\"/></head>\n<docTitle><text>").append(escape(book.title)).append("</text></docTitle>\n<navMap>\n");
        int[] order = {0};
        for (fu.s_2 reference : book.tableOfContents) navPoint(reference, ncx, order);
        byte[] data = ncx.append("</navMap>\n</ncx>").toString().getBytes(StandardCharsets.UTF_8);
        return new AwaitDeferredCoroutine("ncx", data, "toc.ncx", SheetState.ncx);
    }

    private static void navPoint(fu.s_2 reference, StringBuilder ncx, int[] order) {
        order[0]++;
        ncx.append("<navPoint id=\"navPoint-").append(order[0]).append("\" playOrder=\"").append(order[0])
                .append("\"><navLabel><text>").append(escape(reference.title)).append("</text></navLabel><content src=\"")
                .append(escape(href(reference))).append("\"/>\n");
        for (fu.s_2 child : reference.d) navPoint(child, ncx, order);
        ncx.append("</navPoint>\n");
    }

    /** The entry's file, with its fragment id when it has one. */
    public static String href(fu.s_2 reference) {
        return reference.fragmentId == null ? reference.resource.href : reference.resource.href + "#" + reference.fragmentId;
    }

    public static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
