// Stand-in for appcompat's MenuItemImpl under its renamed name p.m (only passed on here).
package p;

public class m {
}
