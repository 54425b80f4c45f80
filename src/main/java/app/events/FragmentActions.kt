package app.events

import app.donation.IndexedTransformer
import app.mapper.observeOnMain
import app.product.view.ReviewRow
import app.reviewhistory.ReviewHistoryFragment

/**
 * One-off actions of the screens, chosen by [kind]; kind 6: the review history is first shown,
 * so its rows (the store's paging, flattened) start feeding the list.
 */
class FragmentActions(private val kind: Int, private val owner: Any) : (Any) -> Unit {
    override fun invoke(p: Any) {
        when (kind) {
            else -> {
                val fragment = owner as ReviewHistoryFragment
                fragment.reviewViewModel.reviewPaging
                    .map { IndexedTransformer(6).invoke(it) as List<*> }
                    .observeOnMain()
                    // kept until the fragment is destroyed: bound to the lifecycle it would end at the first pause
                    // (another screen over the tab), and the rows would never be updated again
                    .compose(fragment.bindUntilEvent())
                    .subscribe { rows -> fragment.adapter.items = rows.filterIsInstance<ReviewRow>() }
            }
        }
    }
}
