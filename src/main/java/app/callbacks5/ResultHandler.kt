/*
 * Handles a result value for many screens and view models selected by kind, casting both the value
 * and the target to the types that kind expects. Most branches push the value into a relay,
 * binding or adapter and return Unit. Kind 2 returns a Boolean and kind 9 returns the mapped
 * search result, so what a caller gets back depends on the kind. Kind 6 and any other unlisted
 * kind fall through to the filtering condition branch.
 */
package app.callbacks5

import android.view.View
import app.callbacks6.SearchFragment
import app.dialog.DialogUtils
import app.events.AppStore
import app.functions.DeductionSummary
import logging.Logger as Logger2
import app.mapper.acceptAsOptional
import app.navigation.FilteringConditionFragment
import app.meltaren.MeltaRenViewModel
import com.gojuno.koptional.Optional as Event
import com.gojuno.koptional.None as ResetEvent
import app.reviewhistory.ReviewHistoryViewModel
import app.shopdetail.ShopDetailBottomSheetFragment
import app.todo.ToDoState
import app.todo.TodoViewModel
import jp.telrelia.app.R
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.api.error.ApiUnknownError
import jp.telrelia.app.api.search.result.ProductSearchApiResponse
import app.search.api.ProductSearchResultMapper
import jp.telrelia.app.model.favorite.RecommendItemInterface
import jp.telrelia.app.model.onestop.MeltaRen
import jp.telrelia.app.model.shopdetail.ShopDetailInterface
import jp.telrelia.app.ui.main.manage.ManageFragment
import jp.telrelia.app.ui.onestop.OneStopActivity

class ResultHandler(private val kind: Int, private val target: Any) : (Any) -> Any? {
        override fun invoke(pp: Any): Any? {
            return when (kind) {

            0 -> {
                @Suppress("UNCHECKED_CAST")
                val result = pp as Event<Nothing>
                val vm = (target as HomeViewModel)
                // The loaded flag is cleared before the result reaches badgeResult, and the
                // refresh request is reset afterwards.
                vm.isBadgeLoaded = false
                    vm.badgeResult.accept(result)
                    vm.refreshRequested.accept(false)
                    Unit
                }

                1 -> {
                    pp as SearchFragment.SuggestionResult
                    val keyword = pp.keywords
                    (target as SearchFragment).supershipDispatcher.logSuggestImpression(pp.checkKeyword, keyword, pp.suggestQueryId, pp.suggestS4UesrId)
                    Unit
                }

                // The Int value is ignored; the result is true only while the summary has no
                // pending item.
                2 -> {
                    pp as Int
                    (target as DeductionSummary).pendingItem == null
                }

                // Shows the error dialog on the child fragment manager and stops both refresh
                // indicators.
                3 -> {
                val e = pp as ApiException
                val fragment = target as ManageFragment
                DialogUtils.ErrorDialogHelper.show(e, fragment.childFragmentManager)
                fragment.binding.frameLayoutThree.visibility = View.VISIBLE
                val binding = fragment.binding
                // Without a page state, Empty.EMPTY supplies hasAny, which is kept while true is
                // passed as the second state argument.
                val x2 = binding.pageState ?: ToDoState.Empty.EMPTY
                binding.setUiState(ToDoState.ToDoStateImpl(x2.hasAny, true))
                binding.refreshLayout.isRefreshing = false
                binding.isRefreshing = false
                // Applies the changed binding values immediately instead of waiting for the next
                // scheduled binding pass.
                binding.executePendingBindings()
                Unit
            }

            4-> {
                pp as String
                (target as TodoViewModel).notices.accept(pp)
                Unit
            }
            5-> {
                pp as ShopDetailInterface
                (target as ShopDetailBottomSheetFragment).apply {
                    binding.messageView.text = pp.shopName
                    // A missing or empty shop visual sets the error flag instead of a URL.
                    if(!pp.shopVisual.isNullOrEmpty()) {
                        binding.error = false
                        binding.url = pp.shopVisual
                    } else {
                        binding.error = true
                    }
                    if(!pp.shopIntroduction.isNullOrEmpty()) {
                        binding.loading = true
                        // Insert the introduction into the HTML template from the assets
                        requireContext().assets
                                .open(getString(R.string.html_temp_item_introduction)).reader().use {
                                    // The template's %BODY% placeholder is replaced with the
                                    // introduction, which the isNullOrEmpty check above has shown
                                    // to be non-null.
                                    val text = it.readText().replace("%BODY%", pp.shopIntroduction!!)
                                    binding.webView.loadDataWithBaseURL(null, text, "text/html", "UTF8", null)
                                }
                    } else {
                        // With no introduction, nothing is loaded into the web view.
                        binding.loading = false
                    }
                }
                Unit
            }
            7 -> {
                pp as ResetEvent
                target as ReviewHistoryViewModel
                // The first page is fetched by the review history screen once it is on show (SubscriberActions 7).
                Unit
            }

                // NFC is opened only when not already loading and closed only when loading. An
                // error from the provider goes to stateRelay and leaves loading unchanged;
                // otherwise loading follows the open or closed state.
                8 -> {
                    pp as Boolean
                    val shouldOpenNfc = pp
                    Logger2.debug("shouldOpenNfc: " + shouldOpenNfc)
                target as OneStopActivity
                if (shouldOpenNfc) {
                    val viewModel = target.viewModel
                    if (!viewModel.loading) {
                        val err = viewModel.ninshoProvider.openNfc(target)
                        if (err != null) {
                            viewModel.stateRelay.accept(err)
                        } else {
                            viewModel.loading = true
                        }
                    }
                } else {
                    val viewModel = target.viewModel
                    if (viewModel.loading) {
                        val err = viewModel.ninshoProvider.closeNfc(target)
                        if (err == null) {
                            viewModel.loading = false
                        } else {
                            viewModel.stateRelay.accept(err)
                        }
                    }
                }
                Unit
            }
            // Returns the mapped search result rather than Unit, passing the target to the mapper
            // as a String.
            9 -> ProductSearchResultMapper(target as String).invoke(pp as ProductSearchApiResponse)

                10 -> {

                    pp as MeltaRen
                    (target as MeltaRenViewModel).eventSubject.accept(Unit)
                    Unit
                }

            11 -> {
                @Suppress("UNCHECKED_CAST")
                val items = pp as List<RecommendItemInterface>
                (target as AppStore).recommendItems().acceptAsOptional(items)
                Unit
            }

                else -> {
                pp as List<*>
                // The element type is not checked; the list is assigned to the adapter as it is.
                @Suppress("UNCHECKED_CAST")
                val items = pp as List<Nothing>
                (target as FilteringConditionFragment)
                        .adapter.items = items
                Unit
            }

            }
        }
    }
