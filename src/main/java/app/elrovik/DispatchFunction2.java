/*
 * Bundles many two-argument functions in one class, the case picked by selector at construction.
 * Selectors 0, 1 and 19 compare names and feed the comparators in DispatchComparator. Selectors 2
 * to 17 test equality of raw values or ValueBox contents, and 20 to 23 accept any pair of non-null
 * list entries. Selectors 25 to 27 push a modifier, a set of local values or a layout rule into a
 * UiNode. The default case decides whether a ComposeContext block runs, and two cases only
 * null-check and return Unit.
 */
package app.elrovik;

import android.view.View;

import collection.NodeList2;

import app.core.ProducerHolder;

import draw.DrawTarget;

import entries.ListEntry;

import kotlin.jvm.functions.Function2;

import io.legado.app.data.entities.Book;
import io.legado.app.data.entities.ReadRecordShow;
import io.legado.app.service.ExportBookService;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;

import layout.LayoutRule;

import modifier.ModifierEntry;
import modifier.NodeModifier;

import node.Delegatable;
import node.DelegatingEntry;
import e3.ElementUtils;
import node.EntryChain;
import node.NodeHandle;
import node.NodeUpdates;
import node.UiNode;

import app.parse.AppUtils;
import app.parse.SafDocument;

import persistent.LocalValueMap;

import runtime.ComposeContext;
import runtime.LocalReader;
import runtime.LocalValues;
import runtime.MutableValue;
import runtime.StyleHolder;

import ui.StateHolder;

import unit.Direction;
import unit.ScreenDensity;

import util.ObjectsUtils;

import values.ValueBox;

import view.ViewLocals;
import view.ViewSettings;

public final class DispatchFunction2 implements Function2 {
    /**
     * Cases run on a plain switch, so any value above 28 or below 0 reaches the default case,
     * which casts its first argument to ComposeContext.
     */
    public final int selector;

    public DispatchFunction2(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        switch (selector) {
            case 0:
                 { Book b1 = (Book) a;
                        Book b2 = (Book) b;
                        return AppUtils.compare(b1.getName(), b2.getName()); }
            case 1:
                 { SafDocument d1 = (SafDocument) a;
                        SafDocument d2 = (SafDocument) b;
                        ConcurrentHashMap concurrentHashMap = ExportBookService.exportStates;
                        return AppUtils.compare(d1.name, d2.name); }
            case 2:
                 { ValueBox y = (ValueBox) b;
                                        // getClass() is called only for its null check: a null box
                                        // throws NullPointerException here instead of comparing as
                                        // empty. The raw first argument is then compared with the
                                        // box's value.
                                        y.getClass();
                                        return ObjectsUtils.equal(a, y.value); }
            case 3:
                 { ValueBox y = (ValueBox) b;
                                        y.getClass();
                                        return ObjectsUtils.equal(a, y.value); }
            case 4:
                 // Raw equality: neither argument is unwrapped or null-checked here, so nulls are
                 // left to ObjectsUtils.equal.
                 return ObjectsUtils.equal(a, b);
            case 5:
                 return ObjectsUtils.equal(a, b);
            case 6:
                 return ObjectsUtils.equal(a, b);
            case 7:
                 return ObjectsUtils.equal(a, b);
            case 8:
                 { ValueBox y = (ValueBox) b;
                                                            y.getClass();
                                                            return ObjectsUtils.equal(a, y.value); }
            case 9:
                 { ValueBox y = (ValueBox) b;
                                                            y.getClass();
                                                            return ObjectsUtils.equal(a, y.value); }
            case 10:
                 { ValueBox x = (ValueBox) a;
                                                            ValueBox y = (ValueBox) b;
                                                            // Both boxes are null-checked before their contents
                                                            // are compared, so equal contents in distinct boxes
                                                            // count as equal.
                                                            x.getClass();
                                                            y.getClass();
                                                            return ObjectsUtils.equal(x.value, y.value); }
            case 11:
                 { ValueBox x = (ValueBox) a;
                                            ValueBox y = (ValueBox) b;
                                            x.getClass();
                                            y.getClass();
                                            return ObjectsUtils.equal(x.value, y.value); }
            case 12:
                 { ValueBox x = (ValueBox) a;
                                                            // Mirror of the earlier mixed cases: the box is the
                                                            // first argument and the raw value the second.
                                                            x.getClass();
                                                            return ObjectsUtils.equal(x.value, b); }
            case 13:
                 { ValueBox x = (ValueBox) a;
                                            x.getClass();
                                            return ObjectsUtils.equal(x.value, b); }
            case 14:
                 { ValueBox x = (ValueBox) a;
                                                            ValueBox y = (ValueBox) b;
                                                            x.getClass();
                                                            y.getClass();
                                                            return ObjectsUtils.equal(x.value, y.value); }
            case 15:
                 { ValueBox x = (ValueBox) a;
                                            ValueBox y = (ValueBox) b;
                                            x.getClass();
                                            y.getClass();
                                            return ObjectsUtils.equal(x.value, y.value); }
            case 16:
                 { ValueBox x = (ValueBox) a;
                                                            x.getClass();
                                                            return ObjectsUtils.equal(x.value, b); }
            case 17:
                 { ValueBox x = (ValueBox) a;
                                            x.getClass();
                                            return ObjectsUtils.equal(x.value, b); }
            case 18:
                 { String t0 = (String) a;
                                                    Throwable throwable = (Throwable) b;
                                                    // Only the message string is null-checked; the
                                                    // throwable is not read and the result is always
                                                    // Unit.
                                                    t0.getClass();
                                                    return Unit.INSTANCE; }
            case 19:
                 { ReadRecordShow d1 = (ReadRecordShow) a;
                        ReadRecordShow d2 = (ReadRecordShow) b;
                        return AppUtils.compare(d1.getBookName(), d2.getBookName()); }
            case 20:
                 { ListEntry x = (ListEntry) a;
                                        ListEntry y = (ListEntry) b;
                                        // Any two non-null entries are reported as matching; their
                                        // contents are never read.
                                        x.getClass();
                                        y.getClass();
                                        return Boolean.TRUE; }
            case 21:
                 { ListEntry x = (ListEntry) a;
                                        ListEntry y = (ListEntry) b;
                                        x.getClass();
                                        y.getClass();
                                        return Boolean.TRUE; }
            case 22:
                 { ListEntry x = (ListEntry) a;
                                        ListEntry y = (ListEntry) b;
                                        x.getClass();
                                        y.getClass();
                                        return Boolean.TRUE; }
            case 23:
                 { ListEntry x = (ListEntry) a;
                                        ListEntry y = (ListEntry) b;
                                        x.getClass();
                                        y.getClass();
                                        return Boolean.TRUE; }
            case 24:
                 { DrawTarget b1 = (DrawTarget) a;
                        StateHolder b2 = (StateHolder) b;
                        // Only the state holder is read; the current value of its state is
                        // returned whatever the draw target is.
                        return b2.state.current(); }
            case 25:
                 { NodeHandle mt0 = (NodeHandle) a;
                                                           NodeModifier arg1 = (NodeModifier) b;
                                                           ((UiNode) mt0).applyModifier(arg1);
                                                           return Unit.INSTANCE; }
            case 26:
                 { NodeHandle mt0 = (NodeHandle) a;
                                                    LocalValues arg1 = (LocalValues) b;
                                                    UiNode c0 = (UiNode) mt0;
                                                    // The map is stored before any value is read from
                                                    // it, and the density, direction and view settings
                                                    // below all come from this same map.
                                                    c0.localMap = arg1;
                                                    EntryChain chain = c0.chain;
                                                    StyleHolder styleHolder = ViewLocals.DENSITY;
                                                    LocalValueMap m = (LocalValueMap) arg1;
                                                    m.getClass();
                                                    c0.setDensity((ScreenDensity) LocalReader.read(m, styleHolder));
                                                    StyleHolder styleHolder2 = ViewLocals.DIRECTION;
                                                    LocalValueMap m2 = (LocalValueMap) arg1;
                                                    Direction direction = (Direction) LocalReader.read(m2, styleHolder2);
                                                    // Work happens only on an actual direction change:
                                                    // remeasure, invalidate drawing, relayout, then tell
                                                    // each modifier entry from the chain head onward, in
                                                    // chain order.
                                                    if (c0.direction != direction) {
                                                        c0.direction = direction;
                                                        c0.requestRemeasure();
                                                        // A node with a parent invalidates the parent's
                                                        // drawing; a root node falls back to invalidating
                                                        // its owner view, if one is set.
                                                        UiNode parent = c0.parentNode();
                                                        if (parent != null) {
                                                            parent.invalidateDraw();
                                                        } else {
                                                            View view = c0.ownerView;
                                                            if (view != null) {
                                                                view.invalidate();
                                                            }
                                                        }
                                                        c0.requestRelayout();
                                                        ModifierEntry entry = chain.head;
                                                        while (entry != null) {
                                                            entry.onDirectionChanged();
                                                            entry = entry.child;
                                                        }
                                                    }
                                                    // View settings are applied last, after any
                                                    // direction change has been handled.
                                                    c0.setViewSettings((ViewSettings) LocalReader.read(m2, ViewLocals.VIEW_SETTINGS));
                                                    // walk the chain and notify every entry (and its delegates) of kind 0x8000
                                                    ModifierEntry current = chain.head;
                                                    // The chain head is dereferenced without a guard, so
                                                    // it must exist. childKinds acts as a summary of
                                                    // what lies at and below an entry: when it lacks bit
                                                    // 0x8000, there is nothing left to notify and the
                                                    // walk is skipped or stops.
                                                    if ((current.childKinds & 0x8000) != 0) {
                                                        while (current != null) {
                                                            if ((current.kinds & 0x8000) != 0) {
                                                                // pending walks this entry and its delegates.
                                                                // nodeList2 is a stack created only when an entry
                                                                // has two or more matching delegates, so the
                                                                // single-delegate path allocates nothing.
                                                                ModifierEntry pending = current;
                                                                NodeList2 nodeList2 = null;
                                                                while (pending != null) {
                                                                    if (pending instanceof Delegatable) {
                                                                        ModifierEntry target = pending.node;
                                                                        // Attached targets are updated at once; detached
                                                                        // ones are flagged with pendingUpdate instead of
                                                                        // being dispatched.
                                                                        if (target.attached) {
                                                                            NodeUpdates.dispatch(target);
                                                                        } else {
                                                                            target.pendingUpdate = true;
                                                                        }
                                                                    } else if ((pending.kinds & 0x8000) != 0 && (pending instanceof DelegatingEntry)) {
                                                                        // Counts delegates carrying the bit. Example:
                                                                        // delegates d1 (bit set), d2 (clear) and d3 (set):
                                                                        // d1 becomes pending with i=1; at d3 i=2, so the
                                                                        // stack is created and receives d1 and then d3.
                                                                        int i = 0;
                                                                        ModifierEntry delegate = ((DelegatingEntry) pending).delegate;
                                                                        while (delegate != null) {
                                                                            if ((delegate.kinds & 0x8000) != 0) {
                                                                                i++;
                                                                                if (i == 1) {
                                                                                    pending = delegate;
                                                                                } else {
                                                                                    if (nodeList2 == null) {
                                                                                        nodeList2 = new NodeList2(new ModifierEntry[16]);
                                                                                    }
                                                                                    if (pending != null) {
                                                                                        nodeList2.add(pending);
                                                                                        pending = null;
                                                                                    }
                                                                                    // After the first match has been moved onto the
                                                                                    // stack, each further matching delegate is pushed,
                                                                                    // so none is lost when several match.
                                                                                    nodeList2.add(delegate);
                                                                                }
                                                                            }
                                                                            delegate = delegate.child;
                                                                        }
                                                                        // With exactly one match, the walk descends into it
                                                                        // directly without touching the stack; with none or
                                                                        // several, the next entry comes from the stack.
                                                                        if (i == 1) {
                                                                            continue;
                                                                        }
                                                                    }
                                                                    // The inner loop ends once this yields null.
                                                                    pending = ElementUtils.pop(nodeList2);
                                                                }
                                                            }
                                                            // The walk stops once no entry further down carries
                                                            // the bit, so the rest of the chain is not visited.
                                                            if ((current.childKinds & 0x8000) == 0) {
                                                                break;
                                                            }
                                                            current = current.child;
                                                        }
                                                    }
                                                    return Unit.INSTANCE; }
            case 27:
                 { NodeHandle mt0 = (NodeHandle) a;
                                                           LayoutRule layoutDirection = (LayoutRule) b;
                                                           UiNode c0 = (UiNode) mt0;
                                                           // Setting an equal rule does nothing, so repeated
                                                           // identical updates cause no remeasure.
                                                           if (!ObjectsUtils.equal(c0.layoutRule, layoutDirection)) {
                                                               c0.layoutRule = layoutDirection;
                                                               ProducerHolder producerHolder = c0.intrinsics;
                                                               if (producerHolder != null) {
                                                                   ((MutableValue) producerHolder.state).setValue(layoutDirection);
                                                               }
                                                               c0.requestRemeasure();
                                                           }
                                                           return Unit.INSTANCE; }
            case 28:
                 { NodeHandle mt0 = (NodeHandle) a;
                                                             int arg1 = ((Integer) b).intValue();
                                                             UiNode c0 = (UiNode) mt0;
                                                             // This case only null-checks the node and returns
                                                             // Unit with no other effect.
                                                             c0.getClass();
                                                             return Unit.INSTANCE; }
            default:
                 { ComposeContext block = (ComposeContext) a;
                                                             int arg1 = ((Integer) b).intValue();
                                                             // Bit 0 of arg1 goes to shouldRun, and the second
                                                             // flag is false only when the low two bits equal 2.
                                                             // Example: arg1=2 gives (0, false) and arg1=3 gives
                                                             // (1, true). When shouldRun returns false, the rest
                                                             // of the block is skipped.
                                                             if (!block.shouldRun(arg1 & 1, (arg1 & 3) != 2)) {
                                                                 block.skipRest();
                                                             }
                                                             return Unit.INSTANCE; }
        }
    }
}
