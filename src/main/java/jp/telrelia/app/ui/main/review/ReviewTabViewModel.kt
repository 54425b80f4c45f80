/*
 * Keeps the review tab repository for the screen, exposed publicly as its interface so lifecycle
 * observers can reload it, and clears it when the view model is cleared.
 */
package jp.telrelia.app.ui.main.review

import androidx.lifecycle.ViewModel

import ne.ReviewTabRepository
import ne.ReviewTabRepositoryInterface

import app.events.HomeViewModelContract as AppStore

class ReviewTabViewModel(
    repository: ReviewTabRepository,
    appStore: AppStore
) : ViewModel() {
    val repository: ReviewTabRepositoryInterface = repository
    private val appStore: AppStore = appStore

    override fun onCleared() {
        repository.clear()
    }
}
