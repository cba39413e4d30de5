/*
 * Maps a lookup request to a resolved declaration; implementations may return null for no result.
 */
package app.epub;

import app.declarations.ResolvedDeclaration;

import app.lookup.LookupRequest;

public interface Resolver {
    ResolvedDeclaration resolve(LookupRequest request);
}
