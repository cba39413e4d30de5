// Stand-in for an unidentified Compose list item under the renamed name z2.Item (ApplicationStep 16 accepts every one).
package z2;

public interface Item {
}
