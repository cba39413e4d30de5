// Stand-in for epublib's PackageDocumentWriter parts under the renamed name app.opf.OpfWriter (epublib is not served
// here): the OPF's metadata (identifier duokan-book-id, title, creator, language), manifest (every file; the table
// of contents as the ncx or, for EPUB 3, the nav item), spine (reading order) and guide (where the text starts).
package app.opf;

import app.book.AwaitDeferredCoroutine;
import app.book.EpubBook;

import org.xmlpull.v1.XmlSerializer;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Writes the package document's metadata, manifest, spine and guide into an XmlSerializer.
 * writeManifest never reads its writer argument; epublib's own writer takes the NCX item's id,
 * href and media type from that EpubWriter, whereas here the NCX or nav file is listed only as one
 * of the book's resources.
 */
public final class OpfWriter {
    static final String OPF = "http://www.idpf.org/2007/opf";
    static final String DC = "http://purl.org/dc/elements/1.1/";

    private OpfWriter() {
    }

    public static void writeMetadata(EpubBook book, XmlSerializer xml) throws IOException {
        xml.startTag(OPF, "metadata");
        xml.startTag(DC, "identifier").attribute("", "id", "duokan-book-id").text(book.identifier).endTag(DC, "identifier");
        xml.startTag(DC, "title").text(book.title).endTag(DC, "title");
        if (!book.author.isEmpty()) xml.startTag(DC, "creator").text(book.author).endTag(DC, "creator");
        xml.startTag(DC, "language").text(book.language).endTag(DC, "language");
        if (book.version.startsWith("3.")) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            xml.startTag(OPF, "meta").attribute("", "property", "dcterms:modified").text(format.format(new Date())).endTag(OPF, "meta");
        }
        xml.endTag(OPF, "metadata");
    }

    public static void writeManifest(EpubBook book, Object writer, XmlSerializer xml) throws IOException {
        xml.startTag(OPF, "manifest");
        for (AwaitDeferredCoroutine resource : book.resources.byHref.values()) {
            xml.startTag(OPF, "item").attribute("", "id", resource.id).attribute("", "href", resource.href)
                    .attribute("", "media-type", resource.mediaType.value);
            if (resource == book.spine.tocResource && book.version.startsWith("3.")) xml.attribute("", "properties", "nav");
            xml.endTag(OPF, "item");
        }
        xml.endTag(OPF, "manifest");
    }

    public static void writeSpine(EpubBook book, XmlSerializer xml) throws IOException {
        xml.startTag(OPF, "spine");
        AwaitDeferredCoroutine toc = book.spine.tocResource;
        if (toc != null && !book.version.startsWith("3.")) xml.attribute("", "toc", toc.id);
        for (fu.r_2 reference : book.spine.c) {
            xml.startTag(OPF, "itemref").attribute("", "idref", reference.resource.id).endTag(OPF, "itemref");
        }
        xml.endTag(OPF, "spine");
    }

    public static void writeGuide(EpubBook book, XmlSerializer xml) throws IOException {
        if (book.spine.c.isEmpty()) return;
        xml.startTag(OPF, "guide");
        xml.startTag(OPF, "reference").attribute("", "type", "text").attribute("", "title", book.title)
                .attribute("", "href", book.spine.c.get(0).resource.href).endTag(OPF, "reference");
        xml.endTag(OPF, "guide");
    }
}
