/*
 * Runs one of several unrelated one-argument actions chosen by kind, casting p1 and target to the
 * types that case expects, so a kind paired with the wrong target fails with ClassCastException.
 * Most cases update a view model or binding and return Unit. Case 3 instead returns a failed
 * Single. Kind 0 hands loaded area items to MapsViewModel, which then redraws the map area.
 */
package maps

import androidx.core.view.isVisible
import app.callbacks3.BannerItem
import app.onestop.cardscan.OneStopCardScanViewModel
import io.reactivex.Single
import jp.telrelia.app.model.search.SearchConditionItemByAreaInterface
import jp.telrelia.app.ui.registration.RegistrationActivity
import app.ui.fragment.OneStopOrderBatchSelectItem
import app.ui.fragment.OneStopOrderFragment
import app.passwordreset.EldeZaViewModel
import app.search.ui.SearchResultFragment
import app.review.ReviewTabsFragment
import app.mapper.ThrowableMapperCallable

class MapsCallback(
    private val kind: Int,
    private val target: Any,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val result = p1 as List<SearchConditionItemByAreaInterface>
                val viewModel = target as MapsViewModel
                // Marks the view model busy, then stores the items; setMapsArea must run after the
                // assignment because it returns early while items is empty.
                viewModel.busySubject.accept(true)
                viewModel.items = result
                viewModel.setMapsArea()
                return Unit
            }

            1 -> {
                val fragment = target as SearchResultFragment
                // The value is forced with !!, so this throws if isTooltipShown has not been given
                // a value yet.
                val isShown = fragment.viewModel.isTooltipShown.value
                // The tooltip is positioned only once, centered on its anchor.
                if (!isShown!!) {
                    fragment.viewModel.isTooltipShown.value = true
                    val halfWidth = fragment.binding.popupText.width / 2
                    val location = IntArray(2)
                    fragment.binding.filterButton.getLocationOnScreen(location)
                    // Centers the tooltip over the button with integer halving: button at x=100
                    // and 40 wide with text 60 wide gives 100 - 30 + 20 = 90.
                    fragment.viewModel.tooltipX.value =
                        location[0].toFloat() - halfWidth + fragment.binding.filterButton.width / 2
                    // The vertical position is the search bar height, plus the information strip
                    // when it is visible, less 8: heights 120 and 40 give 152.
                    val offset =
                        if (fragment.binding.searchResultInformation.isVisible) {
                            fragment.binding.searchBar.root.height + fragment.binding.searchResultInformation.height
                        } else {
                            fragment.binding.searchBar.root.height
                        }
                    fragment.viewModel.tooltipY.value = offset - 8f
                }
                return Unit
            }

            2 -> {
                val item = p1 as BannerItem
                // Banners with an empty session id are dropped; if the fragment's binding is null,
                // nothing is set either.
                if (item.sessionId.length > 0) {
                    (target as ReviewTabsFragment).binding?.bannerView?.rtoasterBannerItem = item
                }
                return Unit
            }

            // The error of the returned Single comes from ThrowableMapperCallable, built from the
            // target mapper and the incoming throwable.
            3 -> return Single.error<Any>(
                ThrowableMapperCallable(target as (Throwable) -> Throwable, p1 as Throwable),
            )

            4 -> {
                (target as OneStopCardScanViewModel).doneRelay.accept(Unit)
                return Unit
            }

            5 -> {
                val item = p1 as OneStopOrderBatchSelectItem
                (target as OneStopOrderFragment).binding.setItem(item)
                return Unit
            }

            6 -> {
                (target as EldeZaViewModel).errorMessage.value = true
                return Unit
            }

            else -> {
                // Submit is enabled only for non-empty text; a null sequence throws at the !!
                // below.
                val sequence = p1 as CharSequence?
                val binding = (target as RegistrationActivity).binding
                binding.submitButton.isEnabled = sequence!!.length > 0
                return Unit
            }
        }
    }
}
