// The fragments that app/explore/ProviderLambda and DefaultViewModelFactoryLambda take as view-model owners; nothing
// else in the tree names them, so each holds only what a Fragment is (its store and default factory).
package app.settings

import androidx.fragment.app.Fragment

class SettingsFragment : Fragment()
class SettingsDetailFragment : Fragment()
