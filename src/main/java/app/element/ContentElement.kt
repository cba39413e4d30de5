/*
 * An immutable description of a text element that creates and refreshes a ContentState. create
 * copies all eleven fields into a new state. update compares each field with an existing state,
 * copies the ones that changed, pushes the new values into the state's builder, and, when the
 * state is attached, chooses which of semantics, measurement and draw to invalidate. equals and
 * hashCode use the same eleven fields; callbacks are compared by identity, so a new lambda
 * instance makes elements unequal.
 */
package app.element

import app.common.Callback
import app.data.colors.ColorScheme
import app.data.converters.TextLayout
import app.data.converters.TextStyle

class ContentElement(
    val layout: TextLayout,
    val textStyle: TextStyle,
    val colorScheme: ColorScheme,
    val onClick: Callback?,
    val maxLines: Int,
    val softWrap: Boolean,
    val overflow: Int,
    val fontWeight: Int,
    val items: List<ContentDecoration?>?,
    val onValueChange: Callback?,
    val onFocusChange: Callback?,
) : ElementBase() {
    override fun create(): ElementState {
        return ContentState().apply {
            this.layout = this@ContentElement.layout
            this.textStyle = this@ContentElement.textStyle
            this.colorScheme = this@ContentElement.colorScheme
            this.onClick = this@ContentElement.onClick
            this.maxLines = this@ContentElement.maxLines
            this.softWrap = this@ContentElement.softWrap
            this.overflow = this@ContentElement.overflow
            this.fontWeight = this@ContentElement.fontWeight
            this.items = this@ContentElement.items
            this.onValueChange = this@ContentElement.onValueChange
            this.onFocusChange = this@ContentElement.onFocusChange
        }
    }

    /**
     * update keeps three change flags. b (mirrored by z2) means the layout object was replaced, z
     * means layout-related values changed, and z5 means a callback changed identity.
     */
    override fun update(element: ElementState) {
        val d = element as ContentState
        val z2: Boolean
        // Only a change in the draw attributes of the style needs a redraw
        val canHighlight = d.textStyle.let {
            val other = textStyle
            !(other === it || other.drawAttributes.hasSameDrawAttributes(it.drawAttributes))
        }
        // Only the emoji setting decides whether the cached textLayout is thrown away; a change of
        // layout type alone keeps it.
        val sameText = d.layout.enableEmoji == layout.enableEmoji
        // The layout object is replaced only when the emoji setting or the layout type differs;
        // any other difference keeps the existing layout.
        val b = !(sameText && d.layout.textLayoutType == layout.textLayoutType)
        if (!b) {
            z2 = false
        } else {
            d.layout = layout
            z2 = true
        }
        if (!sameText) {
            d.textLayout = null
        }
        // This comparison must run before the assignment below overwrites the state's style, or it
        // would compare the style with itself.
        var z = !d.textStyle.hasSameLayoutAttributes(textStyle)
        d.textStyle = textStyle
        // items are compared by list equality, so a new list with equal contents is not a change.
        if (d.items != items) {
            d.items = items
            z = true
        }
        if (d.fontWeight != fontWeight) {
            d.fontWeight = fontWeight
            z = true
        }
        if (d.overflow != overflow) {
            d.overflow = overflow
            z = true
        }
        if (d.softWrap != softWrap) {
            d.softWrap = softWrap
            z = true
        }
        if (d.colorScheme != colorScheme) {
            d.colorScheme = colorScheme
            z = true
        }
        if (d.maxLines != maxLines) {
            d.maxLines = maxLines
            z = true
        }
        var z5 = false
        // Callbacks are compared by reference, so a freshly created but equivalent lambda still
        // counts as a change.
        if (d.onClick !== onClick) {
            d.onClick = onClick
            z5 = true
        }
        if (d.onValueChange !== onValueChange) {
            d.onValueChange = onValueChange
            z5 = true
        }
        if (d.onFocusChange !== onFocusChange) {
            d.onFocusChange = onFocusChange
            z5 = true
        }
        // Any change pushes the full set of current values to the builder, not just the changed
        // ones.
        if (b || z || z5) {
            d.builder().update(d.layout, d.textStyle, d.colorScheme, d.maxLines, d.softWrap, d.overflow, d.fontWeight, d.items)
        }
        // A detached state only stores the new values; invalidation waits until it is attached. A
        // change to drawing alone invalidates draw only, and it touches semantics only if a
        // measurement already exists.
        if (d.attached) {
            if (z2 || (canHighlight && d.measureCache != null)) {
                ElementUtils.invalidateSemantics(d)
            }
            if (z2 || z || z5) {
                ElementUtils.invalidateMeasurement(d)
                ElementUtils.invalidateDraw(d)
            }
            if (canHighlight) {
                ElementUtils.invalidateDraw(d)
            }
        }
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is ContentElement) {
            return false
        }
        return areEqual(layout, obj.layout)
                && areEqual(textStyle, obj.textStyle)
                && areEqual(items, obj.items)
                && areEqual(colorScheme, obj.colorScheme)
                && onClick === obj.onClick
                && onFocusChange === obj.onFocusChange
                && maxLines == obj.maxLines
                && softWrap == obj.softWrap
                && overflow == obj.overflow
                && fontWeight == obj.fontWeight
                && onValueChange === obj.onValueChange
    }

    override fun hashCode(): Int {
        // Each field is folded in with a multiplier of 31 in a fixed order. The callbacks use
        // hashCode while equals compares them by identity, so elements that are equal still hash
        // the same.
        var hashCode = ((((((((((layout.hashCode() * 31) + textStyle.hashCode()) * 31) + colorScheme.hashCode()) * 31) + (onClick?.hashCode()
            ?: 0)) * 31) + maxLines) * 31) + softWrap.hashCode()) * 31
        val i = overflow
        var hashCode2: Int =
            (((hashCode + i) * 31) + fontWeight) * 31
        hashCode = if (items != null) items.hashCode() else 0
        hashCode2 =
            (hashCode2 + hashCode) * 31
        hashCode = if (onValueChange != null) onValueChange.hashCode() else 0
        hashCode2 += hashCode
        hashCode = 29791 * hashCode2
        val i2 = if (onFocusChange != null) onFocusChange.hashCode() else 0
        return hashCode + i2
    }

    /**
     * Kotlin's == makes this comparison null-safe, which matters for the nullable items list.
     */
    private fun areEqual(obj1: Any?, obj2: Any?): Boolean {
        return obj1 == obj2
    }
}
