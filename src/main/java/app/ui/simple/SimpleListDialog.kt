// The simple list dialog (ProviderSupplier's last kind): its "items" as rows.
package app.ui.simple

import android.content.Context
import app.ui.factory.ListDialog
import app.ui.factory.RowAdapter

class SimpleListDialog : ListDialog(29)
class SimpleListAdapter(context: Context) : RowAdapter(context)
