/*
 * Supplies view outlines with behavior picked by factoryIndex. Index 0 casts the view and reads a
 * static field of ViewLayer, then throws. Every other index copies e from a graphics-layer
 * ViewLayer into the outline and shifts it by k and l. Other view types, or a null e, leave the
 * outline untouched.
 */
package app.compose.view;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.compose.ui.platform.ViewLayer;

import java.lang.reflect.Method;

public final class LayerOutlineProvider extends ViewOutlineProvider {
    public final int factoryIndex;

    public LayerOutlineProvider(int factoryIndex) {
        this.factoryIndex = factoryIndex;
    }

    @Override public void getOutline(View view, Outline outline) {
        switch (factoryIndex) {
            case 0:
            {
                // Always throws after the cast and the static field read
                ViewLayer layer = (ViewLayer) view;
                Method method = ViewLayer.c;
                throw null;
            }
            default:
            {
                if (view instanceof androidx.compose.ui.graphics.layer.ViewLayer) {
                    androidx.compose.ui.graphics.layer.ViewLayer viewLayer = (androidx.compose.ui.graphics.layer.ViewLayer) view;
                    if (viewLayer.e != null) {
                        outline.set(viewLayer.e);
                        float tx = viewLayer.k;
                        float ty = viewLayer.l;
                        if (tx != 0f || ty != 0f) {
                            // The int casts drop fractions toward zero, so offsets of 2.7 and -1.5
                            // move the outline by 2 and -1.
                            outline.offset((int) tx, (int) ty);
                        }
                    }
                }
            }
        }
    }
}
