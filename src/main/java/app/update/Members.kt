// Members the merged MultiCaseLambda reads under other forms than the classes hold them.
package app.update

import android.content.Context
import app.explore.ExploreContainerState
import app.explore2.ExploreAdapter

/** The state with loading and error replaced (ExploreContainerState.copy with the rest kept). */
fun ExploreContainerState.copy(isLoading: Boolean, error: String): ExploreContainerState =
    ExploreContainerState.copy(this, null, null, isLoading, error, 0, 0L, null, 1 or 2 or 16 or 32 or 64)

val ExploreAdapter.context: Context get() = activity
