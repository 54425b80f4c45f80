package app.review

import app.dialog.BaseFragment
import io.reactivex.Observable

/**
 * Base of [ReviewTabsFragment]: the app's lifecycle-aware fragment, under the name the screen extends.
 */
abstract class ReviewBaseFragment : BaseFragment() {
    /** Whether this page is the one shown in its pager: resumed and marked visible, each change once. */
    fun selectionChanges(): Observable<Boolean> = combinedVisible.distinctUntilChanged()
}
