// The fragments that app/explore/ProviderLambda and DefaultViewModelFactoryLambda take as view-model owners; nothing
// else in the tree names them, so each holds only what a Fragment is (its store and default factory).
package app.ui.factory

import androidx.fragment.app.Fragment

class FactoryFragment : Fragment()
class FactoryListFragment : Fragment()
class FactoryEditFragment : Fragment()
class FactoryDetailFragment : Fragment()
class FactoryImportFragment : Fragment()
class FactoryExportFragment : Fragment()
class FactorySearchFragment : Fragment()
class FactorySettingsFragment : Fragment()
class FactoryPreviewFragment : Fragment()
class FactoryDebugFragment : Fragment()
class FactoryOverviewFragment : Fragment()
class FactoryPickerFragment : Fragment()
class FactoryFilterFragment : Fragment()
class FactorySummaryFragment : Fragment()
