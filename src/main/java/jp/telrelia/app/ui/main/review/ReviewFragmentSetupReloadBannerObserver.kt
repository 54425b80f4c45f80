/*
 * Reloads the review tab repository whenever the fragment's lifecycle reaches onStart, taking the
 * view model from fragment.mViewModel at that moment.
 */
package jp.telrelia.app.ui.main.review

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import wh.ReviewFragment

class ReviewFragmentSetupReloadBannerObserver(private val fragment: ReviewFragment) :
    DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        val viewModel: ReviewTabViewModel = fragment.mViewModel.value
        viewModel.repository.reload()
    }
}
