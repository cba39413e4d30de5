package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * Base of the app's dialogs: inflates layoutId as the dialog's view and hands it to
 * onFragmentCreated. adaptationSoftKeyboard says the dialog resizes for the soft keyboard.
 */
abstract class BaseDialogFragment(
    private val layoutId: Int,
    val adaptationSoftKeyboard: Boolean = false
) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onFragmentCreated(view, savedInstanceState)
    }

    /** Who holds the dialog's view binding. */
    open fun getBindingMode(): app.dialog.BindingMode = app.dialog.BindingMode.DEFAULT

    /** Fills the dialog once its view exists. */
    abstract fun onFragmentCreated(view: View, savedInstanceState: Bundle?)
}
