// The metadata of an EPUB book, as app/ui/factory/ProviderSupplier case 9 builds it from its OPF.
package app.epub.model;

import java.util.List;

public final class EpubMetadata {
    public final String identifier;
    public final String title;
    /**
     * A raw List, so callers cast its elements themselves; the reader collects creator and subject
     * values as lists of strings.
     */
    public final List creators;
    public final String publisher;
    public final String language;
    public final String date;
    public final String description;
    public final List subjects;
    public final String rights;

    /**
     * Keeps each argument as given, with no checks; the two lists are held by reference, so later
     * changes to them show through here.
     */
    public EpubMetadata(String identifier, String title, List creators, String publisher, String language, String date,
            String description, List subjects, String rights) {
        this.identifier = identifier;
        this.title = title;
        this.creators = creators;
        this.publisher = publisher;
        this.language = language;
        this.date = date;
        this.description = description;
        this.subjects = subjects;
        this.rights = rights;
    }
}
