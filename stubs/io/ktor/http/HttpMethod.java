// Stand-in for ktor-http's HttpMethod: an HTTP request method by its name (value), e.g. "GET".
package io.ktor.http;

public final class HttpMethod {
    private final String value;

    public HttpMethod(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof HttpMethod && ((HttpMethod) other).value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return "HttpMethod(value=" + value + ")";
    }
}
