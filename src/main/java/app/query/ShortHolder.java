/*
 * Mutable box around one short value, read and written in place.
 */
package app.query;

public final class ShortHolder {
    public short value;
}
