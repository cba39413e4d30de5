/*
 * Resolver that finds nothing: every request resolves to null, shared through one stateless
 * instance.
 */
package app.epub;

import app.declarations.ResolvedDeclaration;

import app.lookup.LookupRequest;

public final class NoopResolver implements Resolver {
    public static final NoopResolver INSTANCE = new NoopResolver();

    @Override
    public ResolvedDeclaration resolve(LookupRequest request) {
        return null;
    }
}
