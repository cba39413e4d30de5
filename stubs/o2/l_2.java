// Stand-in for Compose UI's FocusStateImpl under its renamed name o2.l_2 (ordinals 0-3 as the focus code switches on them); a() isFocused.
package o2;

public enum l_2 {
    Active, ActiveParent, Captured, Inactive;

    /** isFocused */
    public boolean a() {
        return this == Active || this == Captured;
    }
}
