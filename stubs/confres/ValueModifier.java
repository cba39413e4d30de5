// Stand-in for Typesafe Config's AbstractConfigValue.Modifier under the renamed name confres.ValueModifier.
package confres;

import configpath.ValueNode;

public interface ValueModifier {
    ValueNode modifyChild(ValueNode node, String key);
}
