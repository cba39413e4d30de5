// The fragment that app/explore/ProviderLambda and DefaultViewModelFactoryLambda take as view-model owners; nothing
// else in the tree names it, so it holds only what a Fragment is (its store and default factory).
package app.ui.config

import androidx.fragment.app.Fragment

class ConfigFragment : Fragment()
