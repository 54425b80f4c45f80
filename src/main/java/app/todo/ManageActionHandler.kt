/*
 * Runs one of four reactions chosen by kind, casting _this and the incoming value to the types
 * that branch expects; a wrong type throws ClassCastException. The branches react to a selected
 * one-stop mode on the manage screen, open a message dialog, forward an error group to a parent
 * listener, or apply a loaded favorites page to its view model. Every call returns Unit.
 */
package app.todo

import app.dialog.DialogUtils
import app.checklist.OnestopPrepareFragment
import app.onestop.error.OneStopErrorType
import app.onestop.listener.OneStopErrorListener
import app.ui.fragment2.OneStopOrderStatusFragment
import jp.telrelia.app.R
import jp.telrelia.app.model.favorite.FavoritePageItem
import jp.telrelia.app.model.manage.OneStopModeInterface
import jp.telrelia.app.ui.favorite.FavoriteListViewModel
import jp.telrelia.app.ui.main.manage.ManageFragment

class ManageActionHandler(val kind: Int, val _this: Any) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        when (kind) {
            0 -> {
                (_this as ManageFragment).apply {
                    (if ((it as OneStopModeInterface).isOneStopModeSelected)
                        ManageFragment.ManageItemAction.OneStop
                    else
                        ManageFragment.ManageItemAction.FinalReturn)
                        .let { action ->
                            itemActionRelay.accept(action)
                            binding.radioGroupTabs.apply {
                                // The listener is detached first so that check() does not trigger
                                // the filter listener for this programmatic change, and it is
                                // reattached right after.
                                setOnCheckedChangeListener(null)
                                check(
                                    if (action == ManageFragment.ManageItemAction.FinalReturn)
                                        R.id.manageFinalReturnTabButton
                                    else
                                        R.id.manageOneStopTabButton
                                )
                            }
                            binding.radioGroupTabs.setOnCheckedChangeListener(FilterRadioListener(this))
                            // valueOf looks the tab up by the action's name, so Tab needs
                            // constants named OneStop and FinalReturn or this throws
                            // IllegalArgumentException.
                            binding.setSelectedTab(ManageFragment.Tab.valueOf(action.name))
                            binding.executePendingBindings()
                            binding.refreshLayout.isRefreshing = false
                        }
                }
            }
            1 -> {
                DialogUtils.ErrorDialogHelper.showMessageDialog(
                    2131821311,
                    (_this as OnestopPrepareFragment).childFragmentManager,
                    DialogUtils.Tags.DIALOG_TAG_SCREEN_IMPROVEMENT
                )
            }
            // If the parent fragment is not a OneStopErrorListener, the error group is dropped.
            2 -> {
                (_this as OneStopOrderStatusFragment).apply {
                    (parentFragment as? OneStopErrorListener)?.onErrorGroupSelected(it as OneStopErrorType.ErrorGroupNone)
                }
            }
            else -> {
                val item = it as FavoritePageItem
                (_this as FavoriteListViewModel).apply {
                    // Every loading and refresh indicator is cleared before the page is applied.
                    loading = false
                    refreshingRelay.accept(false)
                    refreshRelay.accept(false)

                    // On page 1 further loading is switched off, and the favorite count is tracked
                    // only while initialLoaded is false.
                    if (currentPage == 1) {
                        canLoadMore.accept(false)

                        if (!initialLoaded) {
                            firebaseAnalyticsDispatcher?.trackFavoriteView(item.favoriteCount.toString())
                        }
                    }

                    if (initialLoaded) {
                        currentPage = 1
                        initialLoaded = false
                    }

                    // The next page comes from the response whatever was set above; for example,
                    // lastRequestPage 3 gives currentPage 4.
                    currentPage = item.lastRequestPage + 1
                    rawFavoritePageItem = item

                    pageItemRelay.accept(item)
                }
            }
        }
        return Unit
    }
}
