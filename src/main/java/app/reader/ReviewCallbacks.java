/*
 * Empty marker interface with no members.
 */
package app.reader;

public interface ReviewCallbacks {
}
