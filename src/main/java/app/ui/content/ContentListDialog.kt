// The content list dialog (ProviderSupplier kind 28): its "items" as rows.
package app.ui.content

import android.content.Context
import app.ui.factory.ListDialog
import app.ui.factory.RowAdapter

class ContentListDialog : ListDialog(28)
class ContentListAdapter(context: Context, val dialog: ContentListDialog) : RowAdapter(context)
