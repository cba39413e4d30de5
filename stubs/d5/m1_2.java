// Stand-in for appcompat's cascading-menu hover runnable under its renamed name d5.m1_2: when run, it closes the menu that follows the hovered one.
package d5;

import androidx.appcompat.view.menu.MenuBuilder;

public final class m1_2 implements Runnable {
    final Object owner;
    final p.e_2 next;
    final p.m item;
    final MenuBuilder menu;

    public m1_2(Object owner, p.e_2 next, p.m item, MenuBuilder menu) {
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public void run() {
        if (next != null) {
            next.b.close();
        }
    }
}
