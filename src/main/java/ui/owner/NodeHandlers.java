/*
 * Holds eight SizeMode slots, two FunctionDispatch callbacks, a dirty flag and bounds. The class
 * has no methods, so callers read and write these fields directly.
 */
package ui.owner;

import app.lambda2.FunctionDispatch;

import geometry.RectBounds;

public final class NodeHandlers {
    public SizeMode topHandler;
    public SizeMode bottomHandler;
    public SizeMode startHandler;
    public SizeMode endHandler;
    public SizeMode enterHandler;
    public SizeMode exitHandler;
    public SizeMode dragHandler;
    public SizeMode centerHandler;
    public FunctionDispatch focusCallback;
    public FunctionDispatch hoverCallback;
    public boolean dirty;
    public RectBounds bounds;
}
