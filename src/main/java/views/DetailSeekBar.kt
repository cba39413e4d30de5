package views

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar

/**
 * A seek bar that reports the start and end of a drag, each value while dragging, and each settled value (the end
 * of a drag, or a value set in code).
 */
class DetailSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SeekBar(context, attrs) {
    private var onTrackingStart: (() -> Unit)? = null
    private var onTrackingStop: (() -> Unit)? = null
    private var onDragging: ((Int) -> Unit)? = null
    private var onChanged: ((Int) -> Unit)? = null
    private var tracking = false

    init {
        setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (tracking) onDragging?.invoke(progress) else onChanged?.invoke(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                tracking = true
                onTrackingStart?.invoke()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                tracking = false
                onTrackingStop?.invoke()
                onChanged?.invoke(progress)
            }
        })
    }

    fun setOnTrackingStart(callback: () -> Unit) {
        onTrackingStart = callback
    }

    fun setOnTrackingStop(callback: () -> Unit) {
        onTrackingStop = callback
    }

    fun setOnDragging(callback: (Int) -> Unit) {
        onDragging = callback
    }

    fun setOnChanged(callback: (Int) -> Unit) {
        onChanged = callback
    }
}
