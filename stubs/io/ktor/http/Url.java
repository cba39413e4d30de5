// Stand-in for ktor-http's Url (Ktor is not rebuilt here): a parsed URL kept with its text. The static members
// are the minified bodies of Url's lazy properties: d segments (from the path segments), b encodedPath, and
// a, c, f, g, e encodedQuery, encodedPathAndQuery, encodedUser, encodedPassword, encodedFragment, each cut
// from the URL text as Ktor does.
package io.ktor.http;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Url {
    public final String urlString;
    public final List<String> rawSegments;
    public final String user;
    public final String password;

    public Url(String urlString, List<String> rawSegments, String user, String password) {
        this.urlString = urlString;
        this.rawSegments = rawSegments;
        this.user = user;
        this.password = password;
    }

    /** Index where the path starts: the first '/' after the authority, or where the query or fragment starts. */
    private int pathStart() {
        int scheme = urlString.indexOf("://");
        int from = scheme < 0 ? 0 : scheme + 3;
        for (int i = from; i < urlString.length(); i++) {
            char c = urlString.charAt(i);
            if (c == '/' || c == '?' || c == '#') return i;
        }
        return urlString.length();
    }

    private int fragmentStart() {
        int hash = urlString.indexOf('#');
        return hash < 0 ? urlString.length() : hash;
    }

    /** segments: the path segments without the empty ones a leading or trailing '/' gives. */
    public static Object d(List<String> rawSegments) {
        if (rawSegments.isEmpty()) return Collections.emptyList();
        if (rawSegments.size() == 1 && rawSegments.get(0).isEmpty()) return Collections.emptyList();
        int start = rawSegments.get(0).isEmpty() ? 1 : 0;
        int end = rawSegments.get(rawSegments.size() - 1).isEmpty() ? rawSegments.size() - 1 : rawSegments.size();
        return new ArrayList<>(rawSegments.subList(start, Math.max(start, end)));
    }

    /** encodedPath: "" when there are no segments, else the text from the path start to the query or fragment. */
    public static Object b(List<String> rawSegments, Url url) {
        if (rawSegments.isEmpty()) return "";
        String text = url.urlString;
        int start = url.pathStart();
        int end = start;
        while (end < text.length() && text.charAt(end) != '?' && text.charAt(end) != '#') end++;
        return text.substring(start, end);
    }

    /** encodedQuery: between '?' and the fragment, "" without a query. */
    public static Object a(Url url) {
        String text = url.urlString;
        int question = text.indexOf('?', url.pathStart());
        int fragment = url.fragmentStart();
        if (question < 0 || question > fragment) return "";
        return text.substring(question + 1, fragment);
    }

    /** encodedPathAndQuery: from the path start to the fragment. */
    public static Object c(Url url) {
        int start = url.pathStart();
        int end = url.fragmentStart();
        return start >= end ? "" : url.urlString.substring(start, end);
    }

    /** encodedUser: the user part of the authority, null when the URL has no user. */
    public static Object f(Url url) {
        if (url.user == null) return null;
        if (url.user.isEmpty()) return "";
        String text = url.urlString;
        int start = text.indexOf("://") + 3;
        int end = start;
        while (end < text.length() && text.charAt(end) != ':' && text.charAt(end) != '@') end++;
        return text.substring(start, end);
    }

    /** encodedPassword: the password part of the authority, null when the URL has no password. */
    public static Object g(Url url) {
        if (url.password == null) return null;
        if (url.password.isEmpty()) return "";
        String text = url.urlString;
        int userStart = text.indexOf("://") + 3;
        int start = text.indexOf(':', userStart) + 1;
        int end = text.indexOf('@', start);
        return end < 0 ? "" : text.substring(start, end);
    }

    /** encodedFragment: after '#', "" without a fragment. */
    public static Object e(Url url) {
        int hash = url.urlString.indexOf('#');
        return hash < 0 ? "" : url.urlString.substring(hash + 1);
    }

    @Override
    public String toString() {
        return urlString;
    }
}
