/*
 * Runs one of three layout steps for the LookaheadDelegate it wraps, chosen by kind. Kind 0 is a
 * lookahead pass over the owner's root: each child's current slot is copied to previous and marked
 * unset, then the owner is flushed with lookingAhead temporarily set to the scope's value. After
 * the flush the flags are restored, children that lost their slot are asked to remeasure, and
 * their dirty info is committed. Kind 1 places the delegate's placement on the coordinator's
 * lookahead state, and any other kind places that state at the delegate's offset within a chosen
 * placement scope.
 */
package e3;

import c3.PlacementScope;
import i6.Preconditions;
import kotlin.Unit;
import u1.NodeList2;
import u1.NodeSnapshot;
import kotlin.jvm.functions.Function0;
import z0.ObserverList;

public final class LookaheadInvoker implements Function0 {
    /**
     * Selects the step: 0 runs the lookahead pass, 1 places the stored placement, and any other
     * value places at the offset.
     */
    public final int kind;
    /**
     * Delegate whose owner supplies the root, coordinator and flags that every step reads.
     */
    public final LookaheadDelegate node;

    public LookaheadInvoker(LookaheadDelegate baseLookaheadLayout, int i) {
        this.kind = i;
        this.node = baseLookaheadLayout;
    }

    @Override // yp.Function0
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        LookaheadDelegate baseLookaheadLayout = this.node;
        switch (i) {
            case 0:
                Owner owner = baseLookaheadLayout.owner;
                // Resets the owner's pending count before the pass starts.
                owner.pending = 0;
                LayoutNode root = owner.root;
                NodeList2 children = root.getChildren();
                int i2 = children.size;
                Object[] objArr = children.items;
                for (int i3 = 0; i3 < i2; i3++) {
                    // Integer.MAX_VALUE marks a slot not assigned during this pass. The old value
                    // is kept in previous for comparison after the flush.
                    LookaheadDelegate lookaheadDelegate = ((LayoutNode) objArr[i3]).lookahead.delegate;
                    lookaheadDelegate.previous = lookaheadDelegate.current;
                    lookaheadDelegate.current = Integer.MAX_VALUE;
                    // Only InLayoutBlock usage is reset to NotUsed; other usage states carry over
                    // unchanged.
                    if (lookaheadDelegate.state == UsageState.InLayoutBlock) {
                        lookaheadDelegate.state = UsageState.NotUsed;
                    }
                }
                NodeList2 children2 = root.getChildren();
                int i4 = children2.size;
                Object[] objArr2 = children2.items;
                for (int i5 = 0; i5 < i4; i5++) {
                    LookaheadDelegate lookaheadDelegate2 = ((LayoutNode) objArr2[i5]).lookahead.delegate;
                    // Clears dirty so that only changes made during the flush below end up
                    // committed.
                    lookaheadDelegate2.lookaheadInfo.dirty = false;
                }
                LookaheadScope lookaheadScope = baseLookaheadLayout.getLayoutNode().lookaheadScope;
                if (lookaheadScope == null) {
                    // Without a lookahead scope the precondition check runs and null is returned,
                    // before any lookingAhead flag or remeasure request is touched.
                    Preconditions.checkState("Expected lookahead delegate");
                    return null;
                }
                ObserverList observerList = null;
                NodeSnapshot nodeSnapshot = (NodeSnapshot) root.getSnapshot();
                int i6 = nodeSnapshot.list.size;
                for (int i7 = 0; i7 < i6; i7++) {
                    // Records nodes whose state was already lookingAhead so the flag can be
                    // restored after the flush, then sets each non-null state to the scope's
                    // value.
                    LayoutNode layoutNode = (LayoutNode) nodeSnapshot.get(i7);
                    NodeState lookaheadState = layoutNode.measureHolder.holder.getLookaheadState();
                    if (lookaheadState != null) {
                        if (lookaheadState.lookingAhead) {
                            if (observerList == null) {
                                observerList = new ObserverList();
                            }
                            observerList.add(layoutNode);
                        }
                        lookaheadState.lookingAhead = lookaheadScope.lookingAhead;
                    }
                }
                // The flush must run between the override loop and the restore loop, so that the
                // work it triggers sees the scope's lookingAhead value.
                lookaheadScope.getOwner().flush();
                NodeSnapshot nodeSnapshot2 = (NodeSnapshot) root.getSnapshot();
                int i8 = nodeSnapshot2.list.size;
                for (int i9 = 0; i9 < i8; i9++) {
                    LayoutNode layoutNode2 = (LayoutNode) nodeSnapshot2.get(i9);
                    boolean z = false;
                    // Membership in the recorded list decides the restored value. A node that was
                    // lookingAhead before goes back to true, and every other node with a state is
                    // set to false.
                    if (observerList != null && observerList.indexOf(layoutNode2) >= 0) {
                        z = true;
                    }
                    NodeState lookaheadState2 = layoutNode2.measureHolder.holder.getLookaheadState();
                    if (lookaheadState2 != null) {
                        lookaheadState2.lookingAhead = z;
                    }
                }
                NodeList2 children3 = root.getChildren();
                int i10 = children3.size;
                Object[] objArr3 = children3.items;
                for (int i11 = 0; i11 < i10; i11++) {
                    LookaheadDelegate lookaheadDelegate3 = ((LayoutNode) objArr3[i11]).lookahead.delegate;
                    // Remeasures a child that had a slot before the pass and got none during it,
                    // for example previous 3 with current still MAX_VALUE. A child that was unset
                    // both before and after, or that was assigned any slot, is skipped.
                    if (lookaheadDelegate3.previous != lookaheadDelegate3.current && lookaheadDelegate3.current == Integer.MAX_VALUE) {
                        lookaheadDelegate3.requestRemeasure(true);
                    }
                }
                NodeList2 children4 = root.getChildren();
                int i12 = children4.size;
                Object[] objArr4 = children4.items;
                for (int i13 = 0; i13 < i12; i13++) {
                    LookaheadDelegate lookaheadDelegate4 = ((LayoutNode) objArr4[i13]).lookahead.delegate;
                    HttpLogEntry httpLogEntry = lookaheadDelegate4.lookaheadInfo;
                    // Commits the dirty flag gathered during the flush as the child's committed
                    // state.
                    httpLogEntry.committed = httpLogEntry.dirty;
                }
                return unit;
            case 1:
                // Places the delegate's stored placement on the coordinator's lookahead state.
                baseLookaheadLayout.owner.getCoordinator().getLookaheadState().place(baseLookaheadLayout.placement);
                return unit;
            default:
                Owner owner2 = baseLookaheadLayout.owner;
                PlacementScope placementScope = null;
                // Without lookahead in use, the scope comes from the wrapper's lookahead state
                if (!ElementUtils.usesLookahead(owner2.root) && !owner2.forceLookahead) {
                    // The wrapper's lookahead state supplies the scope when both exist; a missing
                    // wrapper or state leaves the scope null.
                    CronetConfig wrapper = owner2.getCoordinator().config;
                    if (wrapper != null) {
                        NodeState lookaheadState3 = wrapper.getLookaheadState();
                        if (lookaheadState3 != null) {
                            placementScope = lookaheadState3.placement;
                        }
                    }
                } else {
                    // With lookahead in use or forced, the coordinator's own config supplies the
                    // placement scope.
                    NodeState nodeState = owner2.getCoordinator().config;
                    if (nodeState != null) {
                        placementScope = nodeState.placement;
                    }
                }
                // Falls back to the root owner's placement scope when neither path produced one.
                PlacementScope placementScope2 = placementScope == null
                        ? ElementUtils.getOwner(owner2.root).getPlacementScope()
                        : placementScope;
                Placeable placeable = owner2.getCoordinator().getLookaheadState();
                // Places the coordinator's lookahead state at the delegate's offset within the
                // chosen scope.
                PlacementScope.placeChildren(placementScope2, placeable, baseLookaheadLayout.offset);
                return unit;
        }
    }
}
