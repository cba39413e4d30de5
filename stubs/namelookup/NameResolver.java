// Stand-in for kotlin-reflect's DescriptorUtils.getFqName under the renamed name namelookup.NameResolver.
package namelookup;

import decl.ClassDecl;
import descriptors.Decl;
import descriptors.MemberDecl;

public final class NameResolver {
    private NameResolver() {
    }

    /** A declaration's full name: its own name after its containers'. */
    public static FqName fqNameOf(ClassDecl klass) {
        return new FqName(klass.getName().asString());
    }

    public static final class FqName {
        public final String unsafeName;

        public FqName(String unsafeName) {
            this.unsafeName = unsafeName;
        }
    }
}
