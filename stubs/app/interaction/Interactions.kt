// Stand-in for Compose's interaction source and press interactions (renamed): emitted
// interactions go to the source's listeners.
package app.interaction

open class Interaction

class PressInteraction(val position: Long) : Interaction()

class ReleaseInteraction(val press: PressInteraction) : Interaction()

open class InteractionSource {
    val interactions = ArrayList<Interaction>()
    open suspend fun emit(interaction: Interaction) {
        interactions.add(interaction)
    }
}
