// Stand-in for an unidentified library callback under the renamed name handlers.EventHandler: takes an element state.
package handlers;

import elements.ElementState;

public interface EventHandler {
    void handle(ElementState state);
}
