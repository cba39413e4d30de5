package app.explore

/** A card's state after a page loaded: its books, the page and when; no error, not loading. */
class LoadedPageUpdate(
    private val books: List<*>,
    private val page: Int,
    private val time: Long,
) : (ExploreContainerState) -> ExploreContainerState {
    override fun invoke(state: ExploreContainerState): ExploreContainerState =
        ExploreContainerState.copy(state, null, books, false, null, page, time, null, 1 or 64)
}
