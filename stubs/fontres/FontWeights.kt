// Stand-in for Compose's FontWeight under the renamed name fonts.FontWeights (held in fontres: a top-level fonts package would be read as the system fonts): strong is the bold weight, 700.
package fontres

object FontWeights {
    @JvmField val strong: Int = 700
}
