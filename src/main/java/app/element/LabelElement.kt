/*
 * An immutable description of a plain text label that creates and refreshes a LabelState. create
 * copies all seven fields into a new state. update copies changed fields into the state, rewrites
 * and invalidates the state's builder, and then requests the semantics, measurement and draw
 * invalidations the changes call for. equals and hashCode cover the same seven fields.
 */
package app.element

import app.data.colors.ColorScheme
import app.data.converters.TextStyle

class LabelElement(
    val text: String,
    val textStyle: TextStyle,
    val colorScheme: ColorScheme,
    val maxLines: Int,
    val softWrap: Boolean,
    val overflow: Int,
    val fontWeight: Int,
) : ElementBase() {
    override fun create(): ElementState {
        return LabelState().apply {
            this.text = this@LabelElement.text
            this.textStyle = this@LabelElement.textStyle
            this.colorScheme = this@LabelElement.colorScheme
            this.maxLines = this@LabelElement.maxLines
            this.softWrap = this@LabelElement.softWrap
            this.overflow = this@LabelElement.overflow
            this.fontWeight = this@LabelElement.fontWeight
        }
    }

    /**
     * z3 tracks a text change and z tracks any layout-related change; b marks a change to drawing
     * attributes only.
     */
    override fun update(element: ElementState) {
        val labelElement = element as LabelState
        val otherLabelElement = this
        val z: Boolean
        // Only a change in the draw attributes of the style needs a redraw
        val b = labelElement.textStyle.let {
            val other = otherLabelElement.textStyle
            !(other === it || other.drawAttributes.hasSameDrawAttributes(it.drawAttributes))
        }
        var z3 = false
        if (labelElement.text != otherLabelElement.text) {
            labelElement.text = otherLabelElement.text
            // New text drops the cached layout, so it is rebuilt from scratch.
            labelElement.layoutCache = null
            z3 = true
        }
        // This must be read before the style is overwritten on the next line.
        var z2 = !labelElement.textStyle.hasSameLayoutAttributes(otherLabelElement.textStyle)
        labelElement.textStyle = otherLabelElement.textStyle
        if (labelElement.fontWeight != otherLabelElement.fontWeight) {
            labelElement.fontWeight = otherLabelElement.fontWeight
            z2 = true
        }
        if (labelElement.overflow != otherLabelElement.overflow) {
            labelElement.overflow = otherLabelElement.overflow
            z2 = true
        }
        if (labelElement.softWrap != otherLabelElement.softWrap) {
            labelElement.softWrap = otherLabelElement.softWrap
            z2 = true
        }
        if (labelElement.colorScheme != otherLabelElement.colorScheme) {
            labelElement.colorScheme = otherLabelElement.colorScheme
            z2 = true
        }
        if (labelElement.maxLines != otherLabelElement.maxLines) {
            labelElement.maxLines = otherLabelElement.maxLines
            // A maxLines change sets z directly; otherwise z takes z2, so z ends up true for any
            // layout-related change.
            z = true
        } else {
            z = z2
        }
        if (z3 || z) {
            val cache = labelElement.builder()
            cache.text = labelElement.text
            cache.textStyle = labelElement.textStyle
            cache.colorScheme = labelElement.colorScheme
            cache.maxLines = labelElement.maxLines
            cache.softWrap = labelElement.softWrap
            cache.overflow = labelElement.overflow
            cache.fontWeight = labelElement.fontWeight
            // Record this update in the packed flag history before invalidating
            cache.changeFlags = cache.changeFlags shl 2 or 2L
            cache.invalidate()
        }
        // Nothing is invalidated while detached. Semantics refresh on new text, or on a draw-only
        // style change once a measurement exists.
        if (labelElement.attached) {
            if (z3 || (b && labelElement.measureCache != null)) {
                ElementUtils.invalidateSemantics(labelElement)
            }
            if (z3 || z) {
                ElementUtils.invalidateMeasurement(labelElement)
                ElementUtils.invalidateDraw(labelElement)
            }
            if (b) {
                ElementUtils.invalidateDraw(labelElement)
            }
        }
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is LabelElement) {
            return false
        }
        return text == obj.text && textStyle == obj.textStyle && colorScheme == obj.colorScheme && maxLines == obj.maxLines && softWrap == obj.softWrap && overflow == obj.overflow && fontWeight == obj.fontWeight
    }

    override fun hashCode(): Int {
        // The seven fields are folded with a multiplier of 31, and the total is multiplied by 31
        // once more at the end.
        return ((((((((((((text.hashCode() * 31) + textStyle.hashCode()) * 31) + colorScheme.hashCode()) * 31) + maxLines) * 31) + softWrap.hashCode()) * 31) + overflow) * 31) + fontWeight) * 31
    }
}
