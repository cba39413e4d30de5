/*
 * Builds the highlight style panel by hand: preset dots in a flex row, one inflated row per
 * channel, and a font row, each found by view lookups that fail with the missing view's resource
 * name. Every tap derives a new HighlightStyle from the host's current one and passes it to
 * applyStyle. refresh then re-reads the host style and updates each checkbox, swatch, extra label
 * and the font label. Channel rows are stored in channelRows in the same order as channels, and
 * refresh relies on that order when it indexes them.
 */
package app.reader

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.google.android.flexbox.FlexboxLayout
import com.moread.reader.R
import databinding.DialogHighlightStyleBinding
import databinding.ItemHighlightChannelBinding
import errors.Errors
import id.PanelDialogFragment
import io.legado.app.help.HighlightPresetProvider
import io.legado.app.help.HighlightStyle
import utils.setupWindow
import views.ViewLookup
import app.reader.ReaderActionClickListener as ChannelClickListener
import app.reader.ReadStyleClick as StyleRowClickListener

/**
 * Visual style editor for highlights: a row of preset swatches plus one
 * compact row per decoration channel. Every edit applies live through
 * [HighlightSettingsView], which is found via the parent fragment or the
 * activity; without such a host the dialog dismisses itself.
 */
class HighlightStyleFragment : PanelDialogFragment() {

    private var binding: DialogHighlightStyleBinding? = null
    /**
     * The channel list is computed once, on first use, and both onViewCreated and refresh iterate
     * it, so its order must stay stable for the indices to line up with channelRows.
     */
    private val channels by lazy {
        @Suppress("UNCHECKED_CAST") (app.mcp.bridge.ActionDispatcher(this, 23).invoke() as List<ChannelItem>)
    }
    private val channelRows = mutableListOf<ItemHighlightChannelBinding>()

    /**
     * With no host the style is dropped, but refresh still runs and re-reads the host, so the rows
     * then show the default style.
     */
    fun applyStyle(style: HighlightStyle) {
        getStyleHost()?.let { it.highlightStyle = style }
        refresh()
    }

    /**
     * Falls back to a fresh default HighlightStyle when there is no host, so callers never receive
     * null.
     */
    fun getStyle(): HighlightStyle = getStyleHost()?.highlightStyle ?: HighlightStyle()

    /**
     * The parent fragment takes precedence over the activity when both implement the interface.
     */
    fun getStyleHost(): HighlightSettingsView? =
        parentFragment as? HighlightSettingsView ?: activity as? HighlightSettingsView

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.dialog_highlight_style, container, false)
        // missingId always holds the ID being looked up, so the failure message names the first
        // view that was not found.
        var missingId = R.id.fl_presets
        val flPresets = ViewLookup.findChild(R.id.fl_presets, view) as FlexboxLayout?
        if (flPresets != null) {
            missingId = R.id.ll_channels
            val llChannels = ViewLookup.findChild(R.id.ll_channels, view) as LinearLayout?
            if (llChannels != null) {
                missingId = R.id.ll_highlight_font
                val llHighlightFont = ViewLookup.findChild(R.id.ll_highlight_font, view) as LinearLayout?
                if (llHighlightFont != null) {
                    missingId = R.id.tv_highlight_font_value
                    val tvHighlightFontValue =
                        ViewLookup.findChild(R.id.tv_highlight_font_value, view) as TextView?
                    if (tvHighlightFontValue != null) {
                        // The cast requires the layout's root view to be a LinearLayout.
                        val root = view as LinearLayout
                        binding = DialogHighlightStyleBinding(
                            root, flPresets, llChannels, llHighlightFont, tvHighlightFontValue, 1
                        )
                        return root
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        Errors.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding makes refresh return early once the view is gone and stops the
        // binding from outliving its views.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.setupWindow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without a host there is no style to read or write, so none of the rows are built.
        if (getStyleHost() == null) {
            W()
            return
        }
        // Presets: coloured dots, tap applies the preset.
        val ctx = requireContext()
        HighlightPresetProvider.presets.forEach { style ->
            binding!!.flPresets.addView(TextView(ctx).apply {
                text = "●"
                textSize = 20f
                setPadding(18, 8, 18, 8)
                // The dot takes the first non-transparent colour in the order fill, text,
                // underline, strike, box, emphasis; for example, a preset with a transparent fill
                // and a red underline shows a red dot, and a preset with no usable colour shows
                // gray.
                setTextColor(
                    style.fill.takeIf { it != Color.TRANSPARENT }
                        ?: style.textColor.takeIf { it != Color.TRANSPARENT }
                        ?: style.underline?.color?.takeIf { it != Color.TRANSPARENT }
                        ?: style.strike?.color?.takeIf { it != Color.TRANSPARENT }
                        ?: style.box?.color?.takeIf { it != Color.TRANSPARENT }
                        ?: style.emphasis?.color?.takeIf { it != Color.TRANSPARENT }
                        ?: Color.GRAY
                )
                // Each dot captures its own preset, so a tap replaces the host style with that
                // preset as a whole.
                setOnClickListener { applyStyle(style) }
            })
        }

        val inflater = layoutInflater
        channels.forEach { channel ->
            val itemView = inflater.inflate(R.layout.item_highlight_channel, binding!!.llChannels, false)
            var missingId = R.id.cb_channel
            val cbChannel = ViewLookup.findChild(R.id.cb_channel, itemView) as CheckBox?
            if (cbChannel != null) {
                missingId = R.id.tv_extra
                val tvExtra = ViewLookup.findChild(R.id.tv_extra, itemView) as TextView?
                if (tvExtra != null) {
                    missingId = R.id.v_swatch
                    val vSwatch = ViewLookup.findChild(R.id.v_swatch, itemView)
                    if (vSwatch != null) {
                        val root = itemView as LinearLayout
                        val rowBinding = ItemHighlightChannelBinding(root, cbChannel, tvExtra, vSwatch)
                        cbChannel.setText(channel.labelRes)
                        cbChannel.setOnClickListener {
                            // The checkbox's new checked state goes to the channel's toggle, which
                            // derives the next style from the current host style.
                            applyStyle(channel.toggle(getStyle(), rowBinding.cbChannel.isChecked) as HighlightStyle)
                        }
                        vSwatch.setOnClickListener(ChannelClickListener(channel, this, 0))
                        tvExtra.setOnClickListener(ChannelClickListener(channel, this, 1))
                        // The shadow row is clickable as a whole.
                        if (channel.labelRes == R.string.highlight_shadow) {
                            root.setOnClickListener(StyleRowClickListener(this, 0))
                        }
                        binding!!.llChannels.addView(root)
                        // Rows are appended in channel order because refresh looks them up by the
                        // channel's position.
                        channelRows += rowBinding
                        return@forEach
                    }
                }
            }
            Errors.fail("Missing required view with ID: " + itemView.resources.getResourceName(missingId))
            // forEach is inline, so this returns from onViewCreated itself: later rows, the
            // font-row listeners and the first refresh are skipped.
            return
        }

        binding!!.llHighlightFont.setOnClickListener(StyleRowClickListener(this, 1))
        binding!!.llHighlightFont.setOnLongClickListener {
            // A long press clears the font path, which refresh then shows as the default label.
            applyStyle(getStyle().copy(fontPath = ""))
            true
        }
        // The first refresh runs only after every row exists, because it indexes channelRows for
        // each channel.
        refresh()
    }

    fun refresh() {
        // Returns without work once the view has been destroyed.
        val b = binding ?: return
        val style = getStyle()
        channels.forEachIndexed { i, channel ->
            val row = channelRows[i]
            val on = channel.isOn(style) as Boolean
            row.cbChannel.isChecked = on
            row.vSwatch.isVisible = channel.dialogId != -1 && on
            if (channel.dialogId != -1 && on) {
                var color = channel.color(style) as Int
                // A colour of 0, which is fully transparent, is shown as gray so the swatch stays
                // visible.
                if (color == 0) {
                    color = Color.GRAY
                }
                row.vSwatch.setBackgroundColor(color)
            }
            // extra is optional, and its text appears only while the channel is on; otherwise the
            // label is hidden.
            val extraText = channel.extra?.invoke(style) as CharSequence?
            if (extraText != null && on) {
                row.tvExtra.isVisible = true
                row.tvExtra.text = extraText
            } else {
                row.tvExtra.isVisible = false
            }
        }
        // Show the font file name, or the default label when none is set.
        b.tvHighlightFontValue.text = style.fontPath.takeIf { it.isNotEmpty() }?.let { path ->
            val cleaned = Uri.decode(path)?.substringAfterLast('/')

            cleaned?.takeIf { !it.isBlank() } ?: path
        } ?: getString(R.string.highlight_font_default)
    }
}
