/*
 * Declares three distinct token error constants as an enum.
 */
package app.parse;

public enum TokenError {
    MALFORMED,
    UNKNOWN_TYPE,
    INVALID_URL
}
