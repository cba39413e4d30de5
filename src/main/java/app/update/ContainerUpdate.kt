package app.update

import app.explore.ExploreContainerState

/** A card's state change by case: 7 a load starts (loading, no error), 8 no more books (not loading). */
class ContainerUpdate(private val caseIndex: Int) : (ExploreContainerState) -> ExploreContainerState {
    override fun invoke(state: ExploreContainerState): ExploreContainerState = when (caseIndex) {
        7 -> ExploreContainerState.copy(state, null, null, true, null, 0, 0L, null, 1 or 2 or 16 or 32 or 64)
        else -> ExploreContainerState.copy(state, null, null, false, null, 0, 0L, null, 1 or 2 or 8 or 16 or 32 or 64)
    }
}
