/*
 * Three shared instances serve as markers compared by identity, since equals is not overridden.
 * Each carries its own node list, which starts with room for 16 LayoutNode entries.
 */
package ui.owner;

import layout.LayoutNode;

import vectors.NodeList2;

public final class SizeMode {
    public static final SizeMode Fixed = new SizeMode();
    public static final SizeMode Wrap = new SizeMode();
    public static final SizeMode Fill = new SizeMode();

    public final NodeList2 entries = new NodeList2(new LayoutNode[16]);
}
