/*
 * Routes a view click to one of three actions chosen by kind: stepping back inside the search
 * fragment, recording terms agreement and opening the tutorial, or asking the review filter
 * repository to reload.
 */
package app.callbacks6

import android.content.Intent
import android.view.View
import app.dialog.ResultCallback
import app.filtering.FilteringAction
import app.onboarding.TermsFragment
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import jp.telrelia.app.ui.review.filtering.ReviewListFilteringActivity
import jp.telrelia.app.ui.tutorial.TutorialActivity
import jp.telrelia.app.util.Preference

class ClickHandler(
    private val kind: Int,
    private val target: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val fragment = target as SearchFragment
                // A child back stack entry is popped first. Only when the child back stack is
                // empty is the hosting activity told the flow was cancelled, and only if that
                // activity implements ResultCallback.
                if (fragment.childFragmentManager.backStackEntryCount > 0) {
                    fragment.childFragmentManager.popBackStack()
                } else {
                    val activity = fragment.activity
                    (activity as? ResultCallback)?.onCancelled()
                }
            }
            1 -> {
                val fragment = target as TermsFragment
                val intent =
                    Intent(fragment.requireContext(), TutorialActivity::class.java)
                // The agreement flag is stored before the tutorial starts, so the tutorial and any
                // later launch already see the terms as accepted.
                Preference.isAgreedTerms = true
                fragment.startActivity(intent, null)
            }
            else -> {
                val repository =
                    (target as ReviewListFilteringActivity).viewModel.repository
                // The Load action is dispatched on the computation scheduler rather than on the
                // click thread.
                val single = Single.just(FilteringAction.Load)
                    .subscribeOn(Schedulers.computation())
                val disposable = single.subscribe(repository.actionRelay::dispatch)
                // Adding the subscription to the repository's disposables ties its lifetime to the
                // repository's other subscriptions.
                disposable.addTo(repository.disposables)
            }
        }
    }
}
