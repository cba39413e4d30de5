// Stand-in for EmojiCompat's MetadataRepo.Node under the renamed name emoji.TrieNode: one code point's node of the emoji trie (children by code point; metadata set where a sequence ends).
package emoji;

import android.util.SparseArray;

public class TrieNode {
    public final SparseArray<TrieNode> children;
    public EmojiMetadata metadata;

    public TrieNode() {
        this(1);
    }

    public TrieNode(int capacity) {
        this.children = new SparseArray<>(capacity);
    }

    /** put: adds the sequence codePoints[start..end) ending in metadata below this node. */
    public void put(EmojiMetadata data, int start, int end, int[] codePoints) {
        TrieNode node = this;
        for (int i = start; i < end; i++) {
            TrieNode child = node.children.get(codePoints[i]);
            if (child == null) {
                child = new TrieNode();
                node.children.put(codePoints[i], child);
            }
            node = child;
        }
        node.metadata = data;
    }
}
