package events

/** Events the home screen reports through HomeViewModel.eventDispatcher. */
sealed class HomeEvent {
    /** A child tab was chosen; tabId is the multi-list tab that was selected before. */
    data class TabSelected(val tabId: Int) : HomeEvent()
}
