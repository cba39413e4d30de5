package app.reader

import android.widget.SeekBar

/**
 * Slider listener of [HighlightShadowDialog], by [kind]: 0 blur (progress is radius * 2),
 * 1 x offset and 2 y offset (progress 0..40 is -10..+10 px in 0.5 steps).
 */
class ShadowSeekBarListener(private val dialog: HighlightShadowDialog, private val kind: Int) :
    SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        val value = progress / 2f
        when (kind) {
            0 -> dialog.radius = value
            1 -> dialog.dx = value - 10
            else -> dialog.dy = value - 10
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
