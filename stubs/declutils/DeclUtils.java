// Stand-in for kotlin-reflect's DescriptorUtils.isLocal under the renamed name declutils.DeclUtils: a member whose container chain reaches a function.
package declutils;

import descriptors.Decl;
import descriptors.FunctionDecl;
import descriptors.MemberDecl;

public final class DeclUtils {
    private DeclUtils() {
    }

    public static boolean isLocal(MemberDecl member) {
        Decl container = member.getContainer();
        while (container != null) {
            if (container instanceof FunctionDecl) return true;
            container = container instanceof MemberDecl ? ((MemberDecl) container).getContainer() : null;
        }
        return false;
    }
}
