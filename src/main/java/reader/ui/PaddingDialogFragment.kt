/*
 * A dialog pinned to the bottom of the screen that edits the header, body and footer padding of
 * the reader by writing straight into ReadBookConfig. refreshForSection loads the chosen section's
 * four values into the sliders with getPaddingValue. Edits go through applyPadding and
 * setPaddingValue, and each applied edit is followed by an "upConfig" post from
 * updatePostUpConfig. onPaddingChanged applies header and footer edits at once but hands body
 * edits to delayedTask on a 150 ms delay. The values live in ReadBookConfig while the dialog is
 * open, are saved in onDismiss, and the activity's autoPageState is raised on creation and lowered
 * on dismiss.
 */
package reader.ui

import android.animation.ValueAnimator
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import app.base.BaseDialogFragment
import app.dialog.BindingMode
import app.palette.AppTheme
import app.palette.ThemeUtils
import app.parse.AccountManager
import com.moread.reader.R
import databinding.DialogReadPaddingBinding
import app.event.ActionRegistry
import graphics.HashCodeUtils
import io.legado.app.help.config.ReadBookConfig
import io.legado.app.ui.book.read.ReadBookActivity
import listeners.CheckedChangeHandler
import schedule.DelayedPost
import tasks.PendingAction
import tooltip.TooltipSupport
import util.CollectionUtils
import v4.ColorLuminance
import app.viewbinding.BindingDelegate

class PaddingDialogFragment : BaseDialogFragment(R.layout.dialog_read_padding, false) {

    /**
     * Returned by getBindingMode.
     */
    private val mode = BindingMode.SELF_MANAGED
    private val draftConfig = ReadBookConfig.Config()
    /**
     * Section whose values the sliders show. Only refreshForSection assigns it; applyPadding and
     * updatePostUpConfig read it.
     */
    var section = PaddingSection.BODY
    /**
     * When true, an edit to left or right is copied to the other side. refreshForSection
     * recomputes it on every section switch.
     */
    var linkPadding = false
    /**
     * Held true only while refreshForSection reprograms the sliders.
     */
    var updating = false
    /**
     * Holds the scheduler, trigger, pendingAction and scheduled flag that onPaddingChanged uses.
     * It is cancelled on a section switch and when the view is destroyed.
     */
    private var delayedTask: AccountManager? = null
    /**
     * The single window fade animation; animateWindowAlpha cancels it before starting a new one.
     */
    private var alphaAnimator: ValueAnimator? = null
    /**
     * Contrast color for text, icons and strokes, resolved once from themeColor in
     * onFragmentCreated.
     */
    private var tintColor = 0
    /**
     * Panel background color; selected section buttons also use it as their text color.
     */
    private var themeColor = 0
    /**
     * Binds from requireView(), so it can only be read while the fragment has a view.
     */
    private val binding: DialogReadPaddingBinding by BindingDelegate { f: PaddingDialogFragment -> DialogReadPaddingBinding.bind(f.requireView()) }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        (activity as ReadBookActivity).apply {
            // Paired with the decrement in onDismiss, so each open dialog adds exactly one to the
            // counter.
            autoPageState += 1
        }
        // Built before refreshForSection runs, because that method cancels it.
        delayedTask = AccountManager(
            DelayedPost(this, 9),
            PaddingDialogCallback(this, 10)
        )
        binding.run {
            val context = requireContext()
            themeColor = AppTheme.backgroundColor(context)
            // Passes whether the computed luminance of the background is at least 0.5. A value of
            // 0.6 passes true, and 0.3 passes false.
            tintColor = ThemeUtils.resolvePrimaryTextColor(requireContext(), ColorLuminance.calculate(themeColor) >= 0.5)
            val radius = requireContext().resources.getDimension(R.dimen.radius_l)
            val linkButton = ivLink
            val themeSwitch = themeSwitchLink
            // All four sliders share the same tracking callbacks: index 1 when tracking starts and
            // index 0 when it stops.
            val seekBars = arrayOf(dsbTop, dsbBottom, dsbLeft, dsbRight)
            for (seekBar in seekBars) {
                seekBar.setOnTrackingStart(SeekTrackingCallback(this@PaddingDialogFragment, 1))
                seekBar.setOnTrackingStop(SeekTrackingCallback(this@PaddingDialogFragment, 0))
            }
            // Each slider gets its own dragging callback (indices 1–4) and its own changed
            // callback (indices 5–8), in the order top, bottom, left, right.
            dsbTop.apply {
                setOnDragging(PaddingDialogCallback(this@PaddingDialogFragment, 1))
            }
            dsbBottom.apply {
                setOnDragging(PaddingDialogCallback(this@PaddingDialogFragment, 2))
            }
            dsbLeft.apply {
                setOnDragging(PaddingDialogCallback(this@PaddingDialogFragment, 3))
            }
            dsbRight.apply {
                setOnDragging(PaddingDialogCallback(this@PaddingDialogFragment, 4))
            }
            dsbTop.apply {
                setOnChanged(PaddingDialogCallback(this@PaddingDialogFragment, 5))
            }
            dsbBottom.apply {
                setOnChanged(PaddingDialogCallback(this@PaddingDialogFragment, 6))
            }
            dsbLeft.apply {
                setOnChanged(PaddingDialogCallback(this@PaddingDialogFragment, 7))
            }
            dsbRight.apply {
                setOnChanged(PaddingDialogCallback(this@PaddingDialogFragment, 8))
            }
            // The three section buttons and the link and restore icons share one listener class
            // and differ only by index 0–4.
            btnHeader.setOnClickListener(PaddingClickListener(this@PaddingDialogFragment, 0))
            btnBody.setOnClickListener(PaddingClickListener(this@PaddingDialogFragment, 1))
            btnFooter.setOnClickListener(PaddingClickListener(this@PaddingDialogFragment, 2))
            linkButton.setOnClickListener(PaddingClickListener(this@PaddingDialogFragment, 3))
            binding.ivRestore.setOnClickListener(PaddingClickListener(this@PaddingDialogFragment, 4))
            themeSwitch.setOnCheckedChangeListener(CheckedChangeHandler(this@PaddingDialogFragment, 4))
            val background = HashCodeUtils.gradient(0)
            // Only the first four of the eight corner radii take radius; the last four are zero.
            background.cornerRadii = floatArrayOf(
                radius,
                radius,
                radius,
                radius,
                0f,
                0f,
                0f,
                0f
            )
            background.setColor(themeColor)
            llActionRoot.background = background
            themeSwitch.setTextColor(tintColor)
            binding.ivRestore.setColorFilter(tintColor)
            TooltipSupport.setTooltip(binding.ivRestore, getString(R.string.restore_default))
            TooltipSupport.setTooltip(binding.ivLink, getString(R.string.lock_left_right_padding))
        }
        // The dialog always opens on the body section.
        refreshForSection(PaddingSection.BODY)
    }

    override fun getBindingMode(): BindingMode = mode

    /**
     * Writes value to the current section. If linking is on and the side is horizontal, it mirrors
     * the value to the opposite side. For example, with linking on, LEFT=30 in HEADER sets both
     * headerPaddingLeft and headerPaddingRight to 30 and moves dsbRight to 30. It then posts the
     * refresh.
     */
    fun applyPadding(d: PaddingSide, value: Int) {
        setPaddingValue(section, d, value)
        if (linkPadding && (d == PaddingSide.LEFT || d == PaddingSide.RIGHT)) {
            val opposite = if (d == PaddingSide.LEFT) PaddingSide.RIGHT else PaddingSide.LEFT
            setPaddingValue(section, opposite, value)
            binding.run {
                val oppositeSeekBar = if (opposite == PaddingSide.LEFT) dsbLeft else dsbRight
                // Skips the write when the opposite slider already shows the value.
                if (oppositeSeekBar.progress != value) {
                    oppositeSeekBar.progress = value
                }
            }
        }
        updatePostUpConfig()
    }
    /**
     * Switches the sliders, line toggle, link icon and button styles to newSection. updating stays
     * true for the whole reload.
     */
    fun refreshForSection(newSection: PaddingSection) {
        binding.run {
            // Drops any queued body change before section is reassigned.
            delayedTask?.cancel()
            updating = true
            section = newSection

            // Top and bottom allow up to 400, left and right up to 100. The maxima are set before
            // the progress values below.
            dsbTop.max = 400
            dsbBottom.max = 400
            dsbLeft.max = 100
            dsbRight.max = 100

            dsbTop.progress = getPaddingValue(newSection, PaddingSide.TOP)
            dsbBottom.progress = getPaddingValue(newSection, PaddingSide.BOTTOM)
            dsbLeft.progress = getPaddingValue(newSection, PaddingSide.LEFT)
            dsbRight.progress = getPaddingValue(newSection, PaddingSide.RIGHT)

            // Header and footer show the line toggle and check it from showHeaderLine or
            // showFooterLine. Body uses INVISIBLE, which hides the toggle but keeps its layout
            // space.
            when (newSection) {
                PaddingSection.HEADER -> {
                    themeSwitchLink.visibility = View.VISIBLE
                    themeSwitchLink.isChecked = ReadBookConfig.showHeaderLine
                }

                PaddingSection.BODY -> {
                    themeSwitchLink.visibility = View.INVISIBLE
                }

                PaddingSection.FOOTER -> {
                    themeSwitchLink.visibility = View.VISIBLE
                    themeSwitchLink.isChecked = ReadBookConfig.showFooterLine
                }
            }

            // Linking is inferred from the stored values. Left 16 and right 16 start linked; 16
            // and 20 start unlinked.
            linkPadding = getPaddingValue(newSection, PaddingSide.LEFT) == getPaddingValue(
                newSection,
                PaddingSide.RIGHT
            )
            updateLinkIcon()

            // The selected section button is filled with tintColor and has themeColor text. The
            // others get a transparent tint (color 0) and tintColor text.
            mapOf(
                PaddingSection.HEADER to btnHeader,
                PaddingSection.BODY to btnBody,
                PaddingSection.FOOTER to btnFooter
            ).forEach { (sectionType, button) ->
                button.strokeColor = ColorStateList.valueOf(tintColor)
                button.rippleColor = ColorStateList.valueOf(requireContext().getColor(R.color.transparent30))
                if (sectionType == section) {
                    button.backgroundTintList = ColorStateList.valueOf(tintColor)
                    button.setTextColor(themeColor)
                } else {
                    button.backgroundTintList = ColorStateList.valueOf(0)
                    button.setTextColor(tintColor)
                }
            }

            updating = false
        }
    }
    /**
     * Fades the whole dialog window from its current alpha to 0.25 when dimmed or to 1 otherwise,
     * over 120 ms. It does nothing when there is no window.
     */
    fun animateWindowAlpha(dimmed: Boolean) {
        val window = dialog?.window ?: return
        alphaAnimator?.cancel()
        alphaAnimator = ValueAnimator.ofFloat(
            window.attributes.alpha,
            if (dimmed) 0.25f else 1f
        ).apply {
            duration = 120
            addUpdateListener {
                // The modified attributes are assigned back to the window, because that assignment
                // is what applies the new alpha.
                val attributes = window.attributes
                attributes.alpha = it.animatedValue as Float
                window.attributes = attributes
            }
            start()
        }
    }

    /**
     * Maps each section and side pair to one of twelve ReadBookConfig fields; getPaddingValue
     * reads the same twelve fields.
     */
    fun setPaddingValue(section: PaddingSection, d: PaddingSide, value: Int) {
        when (section) {
            PaddingSection.HEADER -> {
                when (d) {
                    PaddingSide.TOP -> ReadBookConfig.headerPaddingTop = value
                    PaddingSide.BOTTOM -> ReadBookConfig.headerPaddingBottom = value
                    PaddingSide.LEFT -> ReadBookConfig.headerPaddingLeft = value
                    PaddingSide.RIGHT -> ReadBookConfig.headerPaddingRight = value
                }
            }

            PaddingSection.BODY -> {
                when (d) {
                    PaddingSide.TOP -> ReadBookConfig.paddingTop = value
                    PaddingSide.BOTTOM -> ReadBookConfig.paddingBottom = value
                    PaddingSide.LEFT -> ReadBookConfig.paddingLeft = value
                    PaddingSide.RIGHT -> ReadBookConfig.paddingRight = value
                }
            }

            PaddingSection.FOOTER -> {
                when (d) {
                    PaddingSide.TOP -> ReadBookConfig.footerPaddingTop = value
                    PaddingSide.BOTTOM -> ReadBookConfig.footerPaddingBottom = value
                    PaddingSide.LEFT -> ReadBookConfig.footerPaddingLeft = value
                    PaddingSide.RIGHT -> ReadBookConfig.footerPaddingRight = value
                }
            }
        }
    }
    fun getPaddingValue(value: PaddingSection, d: PaddingSide): Int {
        return when (value) {
            PaddingSection.HEADER -> {
                when (d) {
                    PaddingSide.TOP -> ReadBookConfig.headerPaddingTop
                    PaddingSide.BOTTOM -> ReadBookConfig.headerPaddingBottom
                    PaddingSide.LEFT -> ReadBookConfig.headerPaddingLeft
                    PaddingSide.RIGHT -> ReadBookConfig.headerPaddingRight
                }
            }

            PaddingSection.BODY -> {
                when (d) {
                    PaddingSide.TOP -> ReadBookConfig.paddingTop
                    PaddingSide.BOTTOM -> ReadBookConfig.paddingBottom
                    PaddingSide.LEFT -> ReadBookConfig.paddingLeft
                    PaddingSide.RIGHT -> ReadBookConfig.paddingRight
                }
            }

            PaddingSection.FOOTER -> {
                when (d) {
                    PaddingSide.TOP -> ReadBookConfig.footerPaddingTop
                    PaddingSide.BOTTOM -> ReadBookConfig.footerPaddingBottom
                    PaddingSide.LEFT -> ReadBookConfig.footerPaddingLeft
                    PaddingSide.RIGHT -> ReadBookConfig.footerPaddingRight
                }
            }
        }
    }
    /**
     * Removes the dim, makes the background transparent, zeroes the decor padding and docks the
     * window full-width at the bottom with wrap-content height, so the page behind stays undimmed.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setBackgroundDrawableResource(android.R.color.transparent)
            decorView.setPadding(0, 0, 0, 0)
            attributes = attributes.apply {
                dimAmount = 0f
                gravity = Gravity.BOTTOM
            }

            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * Header and footer changes apply immediately. Body changes only replace delayedTask's
     * pendingAction and schedule the trigger once, 150 ms ahead. A burst of body changes inside
     * that window therefore leaves just the last side and value pending.
     */
    fun onPaddingChanged(d: PaddingSide, value: Int) {
        if (section == PaddingSection.BODY) {
            delayedTask?.let { task ->
                task.pendingAction = PendingAction(this, d, value, 5)
                // Schedule only once; later changes just replace the pending action
                if (!task.scheduled) {
                    task.scheduled = true
                    task.scheduler.invoke(task.trigger, 150L)
                }
            }
            return
        }
        applyPadding(d, value)
    }

    /**
     * Linked shows the link icon at full opacity; unlinked shows the link-off icon at half
     * opacity. Both use tintColor.
     */
    fun updateLinkIcon() {
        binding.run {
            ivLink.setImageResource(if (linkPadding) R.drawable.ic_link_24dp else R.drawable.ic_link_off_24dp)
            ivLink.setColorFilter(tintColor)
            ivLink.alpha = if (linkPadding) 1f else 0.5f
        }
    }

    /**
     * Posts a refresh list to the "upConfig" event: [10, 5] for the body and [2] for the header or
     * footer.
     */
    fun updatePostUpConfig() {
        val refreshFlags = if (section == PaddingSection.BODY) {
            CollectionUtils.toArrayList(arrayOf(10, 5))
        } else {
            CollectionUtils.toArrayList(arrayOf(2))
        }
        ActionRegistry.get("upConfig").post(refreshFlags)
    }

    /**
     * Persists the edits, which were applied to ReadBookConfig live, then undoes the autoPageState
     * increment.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        ReadBookConfig.save()
        (activity as ReadBookActivity).apply {
            autoPageState -= 1
        }
    }

    /**
     * Stops the queued body change and any running fade before the view goes away.
     */
    override fun onDestroyView() {
        delayedTask?.cancel()
        alphaAnimator?.cancel()
        super.onDestroyView()
    }

}
