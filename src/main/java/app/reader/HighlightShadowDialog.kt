/*
 * Edits a text shadow's blur radius, x and y offsets and colour, starting from the fragment
 * arguments and showing them in three seek bars and a colour swatch. The seek-bar and click
 * listeners are built with this dialog and an index, and the public radius, dx, dy and color
 * fields hold the current values. The colour field is also replaced when a child fragment result
 * named shadowColor arrives.
 */
package app.reader

import android.os.Bundle
import android.view.View
import bundles.BundleHelper.of as bundleOf
import app.base.BaseDialogFragment
import com.moread.reader.R
import databinding.DialogHighlightShadowBinding
import delegates.FragmentBindingDelegate
import utils.setDialogWidth

/**
 * Text-shadow params editor: three sliders (blur / x / y) plus a colour
 * swatch. The blur slider holds radius * 2; dx/dy map 0..40 to -10..+10 px.
 */
class HighlightShadowDialog : BaseDialogFragment(R.layout.dialog_highlight_shadow, false) {

    val binding by FragmentBindingDelegate { DialogHighlightShadowBinding.bind(it) }

    var radius = 3f
    var dx = 2f
    var dy = 2f
    /**
     * Int.MIN_VALUE is the default when no colour argument or result is given, and it goes to
     * setBackgroundColor unchanged.
     */
    var color = Int.MIN_VALUE

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.let {
            radius = it.getFloat("radius", 3f)
            dx = it.getFloat("dx", 2f)
            dy = it.getFloat("dy", 2f)
            color = it.getInt("color", Int.MIN_VALUE)
        }

        // Example: radius 3 gives progress 6, and 2.7 gives 5.4, which truncates to 5.
        binding.sbRadius.progress = (radius * 2).toInt()
        binding.sbRadius.setOnSeekBarChangeListener(ShadowSeekBarListener(this, 0))

        // Example: dx = 2 gives (2 + 10) * 2 = 24, and a max of 40 covers -10 to +10 in half-pixel
        // steps.
        binding.sbDx.progress = ((dx + 10) * 2).toInt()
        binding.sbDx.max = 40
        binding.sbDx.setOnSeekBarChangeListener(ShadowSeekBarListener(this, 1))

        binding.sbDy.progress = ((dy + 10) * 2).toInt()
        binding.sbDy.max = 40
        binding.sbDy.setOnSeekBarChangeListener(ShadowSeekBarListener(this, 2))

        binding.vSwatch.setBackgroundColor(color)
        binding.vSwatch.setOnClickListener(ShadowDialogClickListener(this, 0))
        // With this dialog as lifecycle owner, results are delivered only while it is at least
        // started, and a missing color key yields Int.MIN_VALUE.
        childFragmentManager.setFragmentResultListener("shadowColor", this) { _, bundle ->
            color = bundle.getInt("color", Int.MIN_VALUE)
            binding.vSwatch.setBackgroundColor(color)
        }

        binding.tvCancel.setOnClickListener(ShadowDialogClickListener(this, 1))
        binding.tvOk.setOnClickListener(ShadowDialogClickListener(this, 2))
    }

    override fun onStart() {
        super.onStart()
        setDialogWidth(-2)
    }

    companion object : ShadowEditDialogHelper() {
        fun newInstance(
            radius: Float,
            dx: Float,
            dy: Float,
            color: Int,
        ) = HighlightShadowDialog().apply {
            // These keys must match the ones read back in onFragmentCreated.
            arguments = bundleOf("radius" to radius, "dx" to dx, "dy" to dy, "color" to color)
        }
    }
}
