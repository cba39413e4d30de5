// Stand-in for Compose's LayoutNode under the renamed name node.UiNode: the settings a composed layout node holds (locals, density, direction, measure policy, view configuration, modifier) and the remeasure, relayout and redraw requests a change makes.
package node;

import android.view.View;

import app.core.ProducerHolder;
import layout.LayoutRule;
import modifier.NodeModifier;
import runtime.LocalValues;
import unit.Direction;
import unit.ScreenDensity;
import view.ViewSettings;

public class UiNode implements NodeHandle {
    public final EntryChain chain = new EntryChain();
    public LocalValues localMap;
    public Direction direction = Direction.Ltr;
    public LayoutRule layoutRule;
    /** Holds the intrinsics measure state whose value follows the measure policy. */
    public ProducerHolder intrinsics;
    public View ownerView;
    public UiNode parent;
    public NodeModifier modifier;
    public ScreenDensity density;
    public ViewSettings viewSettings;
    public boolean measurePending;
    public boolean layoutPending;
    public boolean drawPending;

    public void applyModifier(NodeModifier modifier) {
        if (this.modifier != modifier) {
            this.modifier = modifier;
            requestRemeasure();
        }
    }

    public void setDensity(ScreenDensity density) {
        if (this.density != density) {
            this.density = density;
            requestRemeasure();
            invalidateDraw();
        }
    }

    public void setViewSettings(ViewSettings viewSettings) {
        this.viewSettings = viewSettings;
    }

    public UiNode parentNode() {
        return parent;
    }

    public void requestRemeasure() {
        measurePending = true;
        if (parent != null) {
            parent.requestRemeasure();
        } else if (ownerView != null) {
            ownerView.requestLayout();
        }
    }

    public void requestRelayout() {
        layoutPending = true;
        if (parent != null) {
            parent.requestRelayout();
        } else if (ownerView != null) {
            ownerView.requestLayout();
        }
    }

    public void invalidateDraw() {
        drawPending = true;
        if (parent != null) {
            parent.invalidateDraw();
        } else if (ownerView != null) {
            ownerView.invalidate();
        }
    }
}
