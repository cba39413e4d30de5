// Stand-in for Compose UI's Modifier, its element and composed element under the renamed names modifier.UiModifier,
// ModifierElement, ComposedElement: then chains the elements in a list.
package modifier

interface UiModifier {
    val elements: List<ModifierElement>

    fun then(other: ModifierElement): UiModifier {
        val all = elements + other
        return object : UiModifier {
            override val elements = all
        }
    }
}

interface ModifierElement : UiModifier {
    override val elements: List<ModifierElement> get() = listOf(this)
}

interface ComposedElement : ModifierElement
