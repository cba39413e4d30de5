// Stand-in for EmojiCompat's EmojiProcessor.ProcessorSm under the renamed name emoji.ProcessorState: the walk through the emoji trie (mode 1 default, 2 walking).
package emoji;

public class ProcessorState {
    public final TrieNode rootNode;
    public TrieNode currentNode;
    public TrieNode flushNode;
    public int mode = 1;
    public int currentDepth;
    public int lastCodePoint;

    public ProcessorState(TrieNode rootNode) {
        this.rootNode = rootNode;
        this.currentNode = rootNode;
    }

    /** Back to the root, not walking. */
    public void reset() {
        mode = 1;
        currentNode = rootNode;
        currentDepth = 0;
    }

    /**
     * Whether a single code point at the current node shows as emoji: its metadata says so by
     * default, or it was followed by U+FE0F.
     */
    public boolean prefersEmojiStyle() {
        return (currentNode.metadata != null && currentNode.metadata.isDefaultEmoji()) || lastCodePoint == 0xFE0F;
    }
}
