// Stand-in for Compose text's element callbacks (text-layout and placeholder-layout callbacks, the selection
// controller) under the renamed name app.common.Callback, as app/element holds them; none is invoked there.
package app.common;

public interface Callback {
}
