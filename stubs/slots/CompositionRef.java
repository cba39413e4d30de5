// Stand-in for Compose's Composition under the renamed name slots.CompositionRef (app.util.AppUtils requireComposition).
package slots;

public class CompositionRef {
}
