// Stand-in for the resolver wrapper of an unidentified library piece merged into app.core.ViewPagerHolder (kind 1 keeps it in sink): a Resolver that hands each lookup on to the resolver it wraps.
package app.core;

import app.declarations.ResolvedDeclaration;
import app.epub.Resolver;
import app.lookup.LookupRequest;

public final class ResolverAdapter implements Resolver {
    public final ViewPagerHolder holder;
    public final Resolver resolver;

    public ResolverAdapter(ViewPagerHolder holder, Resolver resolver) {
        this.holder = holder;
        this.resolver = resolver;
    }

    @Override
    public ResolvedDeclaration resolve(LookupRequest request) {
        return resolver.resolve(request);
    }
}
