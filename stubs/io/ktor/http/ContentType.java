// Stand-in for ktor-http's ContentType: a type and subtype ("text/plain" is text and plain).
package io.ktor.http;

public class ContentType {
    public final String contentType;
    public final String contentSubtype;

    public ContentType(String contentType, String contentSubtype) {
        this.contentType = contentType;
        this.contentSubtype = contentSubtype;
    }

    @Override
    public String toString() {
        return contentType + "/" + contentSubtype;
    }
}
