// One entry of a book-source list: the source's name and address.
package source;

public class SourceItem {
    private final String name;
    private final String url;

    public SourceItem(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
