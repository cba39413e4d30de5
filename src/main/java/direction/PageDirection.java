// Which way a page turn goes.
package direction;

public enum PageDirection {
    NONE, PREV, NEXT
}
