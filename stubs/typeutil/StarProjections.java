// Stand-in for kotlin-reflect's TypeUtils.replaceArgumentsWithStarProjections under its renamed name typeutil.StarProjections (nothing here runs the type checker).
package typeutil;

import java.util.ArrayList;
import java.util.List;

import descriptors.TypeParameter;
import types.SimpleTypeNode;
import types.StarProjectionNode;
import types.UnwrappedNode;

public final class StarProjections {
    private StarProjections() {
    }

    public static UnwrappedNode replaceWithStars(SimpleTypeNode type) {
        List arguments = new ArrayList();
        for (Object parameter : type.getConstructor().getParameters()) arguments.add(new StarProjectionNode((TypeParameter) parameter));
        return new SimpleTypeNode(type.constructor, arguments, type.nullable);
    }
}
