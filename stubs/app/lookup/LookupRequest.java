// Stand-in for the request type of app.epub.Resolver (an unidentified library piece); no caller reads a member of it.
package app.lookup;

public class LookupRequest {
}
