/*
 * Declares no methods or constants, so implementing it adds a type and no behavior.
 */
package app.reader;

public interface ReadBookMarker {

}
