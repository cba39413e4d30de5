// Stand-in for a library doubly-linked node under the renamed name app.misc.ListNode.
package app.misc;

public class ListNode {
    public ListNode next;
    public ListNode previous;
}
