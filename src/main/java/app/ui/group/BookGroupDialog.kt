package app.ui.group

import androidx.fragment.app.Fragment

/** The dialog that lists and edits the bookshelf's book groups; the part written so far is its view model. */
open class BookGroupDialog : Fragment() {
    val viewModel: BookGroupViewModel by lazy { BookGroupViewModel() }
}
