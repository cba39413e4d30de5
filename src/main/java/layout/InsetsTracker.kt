// The insets overlay (overlay.OverlayState) under the name its insets listener (ActionDispatcher 17) uses.
package layout

typealias InsetsTracker = overlay.OverlayState
