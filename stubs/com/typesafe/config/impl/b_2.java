// Stand-in for Typesafe Config's ResolveContext under its renamed name b_2 (Typesafe Config is not served here): c the child path resolving is restricted to (null: none); d gives a copy restricted to another path, c(value, source) resolves a value in this context.
package com.typesafe.config.impl;

import configpath.PathNode;
import configpath.ResolveResult;
import configpath.ResolveSource;
import configpath.ValueNode;

public final class b_2 {
    public final PathNode c;

    public b_2(PathNode restrictToChild) {
        this.c = restrictToChild;
    }

    public b_2 d(PathNode restrictTo) {
        return restrictTo == c ? this : new b_2(restrictTo);
    }

    public ResolveResult c(ValueNode value, ResolveSource source) {
        return new ResolveResult(this, value.resolve(this, source));
    }
}
