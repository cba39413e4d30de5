// The kind of a ShibbolethToken. Tokens compare their type by identity, so it is an enum; no code in
// the tree names a constant, so none is listed here.
package app.parse;

public enum TokenType {
}
