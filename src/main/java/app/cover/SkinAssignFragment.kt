/*
 * Shows two background-image slots, day and night, each with its title, stored blur value and
 * stored image. onAttach registers one picker launcher on the activity, and its createIntent
 * records which slot asked before delegating to DocumentPickContract. The picked URI is then
 * copied by ImageSaveTask under that slot's preference, with a FlagToggleAction callback for the
 * slot. updateBackground redraws the page once the path is stored.
 */
package app.cover

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import app.parse.FileUtils
import app.parse.SafDocument
import com.moread.reader.R
import contract.DocumentPickContract
import files.FilePickerParams

/**
 * The background images page (ConfigActivity's "backgroundConfig"): a day and a night slot. A slot's tap offers blur,
 * pick and clear (BackgroundBlurClick); a picked image (tagged with the slot's preference by CoverSetter) is copied by
 * ImageSaveTask to externalFiles/<prefKey>/<md5> and stored, the blur is stored as "<prefKey>Blurring".
 */
class SkinAssignFragment : Fragment() {
    /** The preferences (and pick tags) of the day and the night background image. */
    @JvmField val primaryTag = "backgroundImage"
    @JvmField val secondaryTag = "backgroundImageNight"
    /**
     * Set only in createIntent, so a result is saved under the slot of the latest launch. A null
     * tag means the result is ignored.
     */
    private var pickTag: String? = null
    private lateinit var list: LinearLayout
    /**
     * Null until onAttach.
     */
    @JvmField var selectImage: ActivityResultLauncher<(FilePickerParams.() -> Unit)?>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        selectImage = requireActivity().registerForActivityResult(object : ActivityResultContract<(FilePickerParams.() -> Unit)?, Uri?>() {
            private val picker = DocumentPickContract()
            override fun createIntent(context: Context, input: (FilePickerParams.() -> Unit)?): Intent {
                // The caller's block runs on a fresh FilePickerParams only to read its value. A
                // block setting value to "backgroundImageNight" makes the next picked image land
                // in the night slot.
                pickTag = FilePickerParams().apply { input?.invoke(this) }.value
                return picker.createIntent(context, input)
            }

            override fun parseResult(resultCode: Int, intent: Intent?) = picker.parseResult(resultCode, intent)
        }) { uri -> pickTag?.let { key -> if (uri != null) saveImage(uri, key) } }
    }

    override fun onDetach() {
        selectImage?.unregister()
        super.onDetach()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        list = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        return ScrollView(requireContext()).apply { addView(list) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = reload()

    /**
     * Both rows are built again from the preferences, the day slot with secondary false and the
     * night slot with true.
     */
    private fun reload() {
        list.removeAllViews()
        addRow(primaryTag, R.string.background_image, false)
        addRow(secondaryTag, R.string.background_image_night, true)
    }

    private fun addRow(key: String, title: Int, secondary: Boolean) {
        val context = requireContext()
        val path = FileUtils.getPrefString(context, key, null)
        // The blur setting's key is derived from the slot's: "backgroundImage" becomes
        // "backgroundImageBlurring".
        val blurKey = key + "Blurring"
        list.addView(LinearLayout(context).apply {
            tag = key
            orientation = LinearLayout.VERTICAL
            setPadding(48, 32, 48, 32)
            addView(TextView(context).apply { setText(title); textSize = 16f })
            addView(TextView(context).apply { text = getString(R.string.background_image_blurring) + ": " + FileUtils.getPrefInt(context, 0, blurKey) })
            // A slot with no stored path shows an empty image view.
            addView(ImageView(context).apply { if (path != null) setImageBitmap(BitmapFactory.decodeFile(path)) })
            setOnClickListener {
                // A new handler is built on each tap with the slot's blur key, night flag and
                // preference key. The index of the chosen entry of background_image_actions is
                // passed on to it.
                val click = BackgroundBlurClick(this@SkinAssignFragment, blurKey, secondary, key)
                AlertDialog.Builder(context).setTitle(title)
                    .setItems(resources.getStringArray(R.array.background_image_actions)) { dialog, which -> click.invoke(dialog, which) }
                    .show()
            }
        })
    }

    /** Copies the picked image through ImageSaveTask (kind 0); its slot is redrawn once the path is stored. */
    private fun saveImage(uri: Uri, key: String) {
        val context = requireContext()
        // The file name is the provider's display name, else the URI's last path segment, else
        // empty.
        val name = context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
            ?.use { if (it.moveToFirst()) it.getString(0) else null } ?: uri.lastPathSegment.orEmpty()
        // When no stream can be opened, nothing is saved.
        val input = context.contentResolver.openInputStream(uri) ?: return
        // Index 1 serves the night slot and 0 the day slot.
        val onSaved = FlagToggleAction(this, if (key == secondaryTag) 1 else 0)
        // use closes the stream once ImageSaveTask returns or throws.
        input.use { ImageSaveTask(this, uri, key, onSaved, 0).invoke(SafDocument(name, false, 0, 0, uri), it) }
    }

    /** Redraws the page after a background slot (day, or night for [isNight]) changed. */
    fun updateBackground(isNight: Boolean) {
        // The page is rebuilt only while the fragment has a view, since the rows live in it.
        if (view != null) reload()
    }
}
