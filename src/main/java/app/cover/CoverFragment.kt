package app.cover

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
import java.io.File

/**
 * The cover settings page (ConfigActivity's "coverConfig"): the default covers of the day and night themes, shown on
 * a book without a cover of its own. A row's tap picks an image (StateUpdater tags the pick with the row's
 * preference); ImageSaveTask copies it to covers/<md5> and stores its path, and the replaced file is deleted.
 */
class CoverFragment : Fragment() {
    /** The preferences (and pick tags) of the day and the night default cover. */
    @JvmField val firstValue = "defaultCover"
    @JvmField val secondValue = "defaultCoverDark"
    private var pickTag: String? = null
    private lateinit var list: LinearLayout
    private lateinit var selectImage: ActivityResultLauncher<(FilePickerParams.() -> Unit)?>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        selectImage = requireActivity().registerForActivityResult(object : ActivityResultContract<(FilePickerParams.() -> Unit)?, Uri?>() {
            private val picker = DocumentPickContract()
            override fun createIntent(context: Context, input: (FilePickerParams.() -> Unit)?): Intent {
                pickTag = FilePickerParams().apply { input?.invoke(this) }.value
                return picker.createIntent(context, input)
            }

            override fun parseResult(resultCode: Int, intent: Intent?) = picker.parseResult(resultCode, intent)
        }) { uri -> pickTag?.let { key -> if (uri != null) saveCover(uri, key) } }
    }

    override fun onDetach() {
        selectImage.unregister()
        super.onDetach()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        list = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        return ScrollView(requireContext()).apply { addView(list) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = reload()

    /** The rows again, each with its stored cover. */
    fun reload() {
        list.removeAllViews()
        addRow(firstValue, R.string.default_cover, 0)
        addRow(secondValue, R.string.default_cover_dark, 1)
        list.addView(TextView(requireContext()).apply {
            tag = "coverRule"
            setPadding(48, 32, 48, 32)
            setText(R.string.cover_rule_enable)
            setOnClickListener { CoverRuleConfigDialog().show(requireActivity().supportFragmentManager, "coverRuleConfig") }
        })
    }

    private fun addRow(key: String, title: Int, kind: Int) {
        val path = FileUtils.getPrefString(requireContext(), key, null)
        list.addView(LinearLayout(requireContext()).apply {
            tag = key
            orientation = LinearLayout.VERTICAL
            setPadding(48, 32, 48, 32)
            addView(TextView(context).apply { setText(title); textSize = 16f })
            addView(ImageView(context).apply { if (path != null) setImageBitmap(BitmapFactory.decodeFile(path)) })
            setOnClickListener { selectImage.launch { StateUpdater(this@CoverFragment, kind).invoke(this) } }
        })
    }

    /** Copies the picked image through ImageSaveTask (kind 1) in place of the stored one, then shows it. */
    private fun saveCover(uri: Uri, key: String) {
        val context = requireContext()
        val name = context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
            ?.use { if (it.moveToFirst()) it.getString(0) else null } ?: uri.lastPathSegment.orEmpty()
        val input = context.contentResolver.openInputStream(uri) ?: return
        input.use { ImageSaveTask(this, uri, key, FileUtils.getPrefString(context, key, null), 1).invoke(SafDocument(name, false, 0, 0, uri), it) }
        reload()
    }

    /** Deletes a replaced cover file. */
    fun deleteCover(path: String?) {
        if (!path.isNullOrEmpty()) File(path).delete()
    }
}
