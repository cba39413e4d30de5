// Stand-in for an unidentified library token reader (parsing.TokenReader) that app.query.ReaderState
// holds; no member of it is called in the tree.
package parsing;

public class TokenReader {
}
