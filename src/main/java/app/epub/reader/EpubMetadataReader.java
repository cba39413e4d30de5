// Reads an EPUB's OPF metadata (META-INF/container.xml names the OPF) into a map of the Dublin Core fields: the
// text ones as strings, creator and subject as lists. metadata() makes the EpubMetadata through
// app/ui/factory/ProviderSupplier case 9.
package app.epub.reader;

import app.epub.Wrapper;
import app.epub.model.EpubDocument;
import app.epub.model.EpubMetadata;
import app.parse.ZipArchive;
import app.resource.ZipResourceHandle;
import app.ui.factory.ProviderSupplier;
import app.zip.ZipEntryHeader;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.parser.Parser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class EpubMetadataReader {
    public final EpubDocument document;
    public final Map metadata;

    public EpubMetadataReader(EpubDocument document, Map metadata) {
        this.document = document;
        this.metadata = metadata;
    }

    /** Reads file's OPF; an IOException when it is no EPUB (no container or OPF). */
    public static EpubMetadataReader read(File file) throws IOException {
        try (ZipArchive zip = new ZipArchive(file)) {
            Document container = Jsoup.parse(entryText(zip, "META-INF/container.xml"), "", Parser.xmlParser());
            Element rootFile = container.selectFirst("rootfile");
            if (rootFile == null) throw new IOException("No OPF in " + file.getName());
            Document opf = Jsoup.parse(entryText(zip, rootFile.attr("full-path")), "", Parser.xmlParser());
            Element meta = opf.selectFirst("metadata");
            Map<String, Object> fields = new HashMap<>();
            String identifier = null;
            String uniqueId = opf.selectFirst("package") != null ? opf.selectFirst("package").attr("unique-identifier") : "";
            if (meta != null) {
                for (Element element : meta.children()) {
                    String key = element.tagName().substring(element.tagName().indexOf(':') + 1);
                    String text = element.text().trim();
                    if (key.equals("identifier") && (identifier == null || element.id().equals(uniqueId))) identifier = text;
                    if (key.equals("creator") || key.equals("subject")) {
                        ((List<String>) fields.computeIfAbsent(key, k -> new ArrayList<String>())).add(text);
                    } else if (!text.isEmpty()) {
                        fields.putIfAbsent(key, text);
                    }
                }
            }
            String name = file.getName();
            String title = name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
            return new EpubMetadataReader(new EpubDocument(identifier, title, "en"), fields);
        }
    }

    /** The entry's text, read through app/epub/Wrapper's zip entry stream. */
    private static String entryText(ZipArchive zip, String path) throws IOException {
        ZipEntryHeader entry = zip.entries().get(path);
        if (entry == null) throw new IOException("Missing " + path);
        try (InputStream in = new Wrapper(zip, 0).openStream(new ZipResourceHandle(entry))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /** The book's metadata: a missing or mistyped field takes the document's default, an empty list or "". */
    public EpubMetadata metadata() {
        return (EpubMetadata) new ProviderSupplier(this, 9).invoke();
    }
}
