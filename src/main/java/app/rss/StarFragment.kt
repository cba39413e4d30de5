// The RSS favourites list. So far only what its callers use (its strings, as a fragment).
package app.rss

import androidx.fragment.app.Fragment

open class StarFragment : Fragment()
