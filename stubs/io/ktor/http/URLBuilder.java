// Stand-in for ktor-http's URLBuilder, the receiver of the URL configuration blocks; nothing of it is read here.
package io.ktor.http;

public class URLBuilder {
}
