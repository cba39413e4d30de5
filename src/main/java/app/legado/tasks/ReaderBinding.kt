// The reader's views as ExploreTask 4 reads them: Kotlin sees BaseReadActivity.getBinding() as the property
// binding only, so ExploreTask's getBinding() call is this.
package app.legado.tasks

import app.ui.binding.ReadBookBinding
import io.legado.app.ui.book.read.ReadBookActivity

internal fun ReadBookActivity.getBinding(): ReadBookBinding = binding as ReadBookBinding
