// The option and editable list dialogs (ProviderSupplier kinds 11 and 12): their "items" as rows.
package app.ui.options

import android.content.Context
import app.ui.factory.ListDialog
import app.ui.factory.RowAdapter

class OptionListDialog : ListDialog(11)
class OptionListAdapter(context: Context) : RowAdapter(context)
class EditableListDialog : ListDialog(12)
class EditableListAdapter(val dialog: EditableListDialog, context: Context) : RowAdapter(context)
