// Stand-in for the result type of app.epub.Resolver (an unidentified library piece); no caller reads a member of it.
package app.declarations;

public class ResolvedDeclaration {
}
