/*
 * Lookup tables that turn HighlightStyle.FillShape and HighlightStyle.Kind constants into small
 * case numbers for switch statements. Each array is indexed by a constant's ordinal and sized to
 * the enum's constant count at run time.
 */
package app.readview.highlight;

import io.legado.app.help.HighlightStyle;

public abstract class HighlightStyleSwitchMaps {
    public static final int[] $SwitchMap$io$legado$app$help$HighlightStyle$FillShape;
    public static final int[] $SwitchMap$io$legado$app$help$HighlightStyle$Kind;

    static {
        // Listed constants get the numbers 1 to 5; any constant not listed keeps the default 0.
        int[] fillShapes = new int[HighlightStyle.FillShape.values().length];
        // Each assignment sits in its own try, so if a constant is missing from the enum at run
        // time, NoSuchFieldError is swallowed and the remaining entries are still filled.
        try {
            fillShapes[HighlightStyle.FillShape.ROUNDED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            fillShapes[HighlightStyle.FillShape.MARKER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            fillShapes[HighlightStyle.FillShape.HALF.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            fillShapes[HighlightStyle.FillShape.BASELINE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            fillShapes[HighlightStyle.FillShape.PILL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$io$legado$app$help$HighlightStyle$FillShape = fillShapes;
        int[] kinds = new int[HighlightStyle.Kind.values().length];
        try {
            kinds[HighlightStyle.Kind.SOLID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            kinds[HighlightStyle.Kind.DOUBLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            kinds[HighlightStyle.Kind.DASHED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            kinds[HighlightStyle.Kind.DOTTED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            kinds[HighlightStyle.Kind.WAVY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$io$legado$app$help$HighlightStyle$Kind = kinds;
    }
}
