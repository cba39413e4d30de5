// Stand-in for Compose's MutableVector of modifier entries under the renamed name collection.NodeList2: a growable array used as a stack.
package collection;

import java.util.Arrays;

import modifier.ModifierEntry;

public final class NodeList2 {
    public ModifierEntry[] content;
    public int size;

    public NodeList2(ModifierEntry[] content) {
        this.content = content;
    }

    public void add(ModifierEntry entry) {
        if (size == content.length) {
            content = Arrays.copyOf(content, Math.max(16, size * 2));
        }
        content[size++] = entry;
    }
}
