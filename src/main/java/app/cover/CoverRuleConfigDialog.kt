/*
 * Dialog for editing a cover rule. Once its view is created, it starts loading the stored rule
 * into its bound views. Its cancel, save and reset buttons share one listener type, told apart by
 * the integer codes 0, 1 and 2.
 */
package app.cover

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.base.BaseDialogFragment as BaseDialog
import app.parse.setLayout
import app.viewbinding.ViewBindingDelegate
import com.moread.reader.R
import io.legado.app.databinding.DialogCoverRuleConfigBinding
import kotlinx.coroutines.launch

class CoverRuleConfigDialog() : BaseDialog(R.layout.dialog_cover_rule_config, false) {

    val binding by ViewBindingDelegate { view ->
        DialogCoverRuleConfigBinding.bind(view)
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        // The load runs in the fragment's lifecycle scope, so it is cancelled if the dialog's
        // lifecycle ends before the load completes.
        lifecycleScope.launch {
            loadCoverRule(this@CoverRuleConfigDialog)
        }
        binding.cancelButton.setOnClickListener(
            CoverRuleClickListener(this, 0)
        )
        binding.saveButton.setOnClickListener(
            CoverRuleClickListener(this, 1)
        )
        binding.resetButton.setOnClickListener(
            CoverRuleClickListener(this, 2)
        )
    }

    override fun onStart() {
        super.onStart()
        setLayout(-2)
    }

    fun getBinding4() = binding

    companion object { @JvmField val delegatedProperties: Array<kotlin.reflect.KProperty<*>> = arrayOf(CoverRuleConfigDialog::binding) }
}
