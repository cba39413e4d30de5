// Stand-in for a library linked list under the renamed name app.list.LinkedNodeList: its first and last node.
package app.list;

import app.misc.ListNode;

public class LinkedNodeList {
    public ListNode head;
    public ListNode tail;

    public LinkedNodeList(ListNode first) {
        head = first;
        tail = first;
    }
}
