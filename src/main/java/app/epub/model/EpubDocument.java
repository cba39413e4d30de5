// An EPUB file being read: its unique identifier and the title and language used where its OPF names none.
package app.epub.model;

public final class EpubDocument {
    public final String identifier;
    public final String defaultTitle;
    public final String defaultLanguage;

    public EpubDocument(String identifier, String defaultTitle, String defaultLanguage) {
        this.identifier = identifier;
        this.defaultTitle = defaultTitle;
        this.defaultLanguage = defaultLanguage;
    }
}
