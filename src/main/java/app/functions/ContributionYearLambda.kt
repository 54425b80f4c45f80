/*
 * Handles a year event for DeductionSummary in one of two modes chosen by compareType. Mode 0
 * takes a Unit and scrolls loopTabs to the first page. It then requests year data only when no
 * badge load is running and the year selector is not open. Any other mode takes a
 * ContributionStatusData and requests without that check. Both paths set the homeViewModel flags
 * before fetching, and fetch badges only when Preference.hasAppToken is set.
 */
package app.functions

import jp.telrelia.app.util.Preference

class ContributionYearLambda(
    private val this_: DeductionSummary,
    private val compareType: Int
) : Function1<Any, Any>{
    override fun invoke(un: Any): Any {
        return when(compareType){
            0-> {
                val not_used = un as Unit
                this_.binding.loopTabs.setCurrentItem(0, true)
                // These two flags stop a second fetch from starting while a badge load is in
                // flight or the selector is already open.
                if (!this_.homeViewModel.isBadgeLoaded && !this_.homeViewModel.isYearSelectorOpen) {

                    val year = this_.year
                    this_.homeViewModel.isContributionLoaded = false
                    this_.homeViewModel.isYearSelectorOpen = true
                    this_.homeViewModel.homeActionCreator.fetchYearData(year, false)

                    if (Preference.hasAppToken) {
                        this_.homeViewModel.isBadgeLoaded = true
                        this_.homeViewModel.badgeActionCreator.fetchYear(this_.year, false)
                    }
                }
                Unit
            }

            else -> {
                val data = un as ContributionStatusData
                val year = this_.year
                this_.homeViewModel.isContributionLoaded = false
                this_.homeViewModel.isYearSelectorOpen = true
                this_.homeViewModel.homeActionCreator.fetchYearData(year, false)

                if (Preference.hasAppToken) {
                    this_.homeViewModel.isBadgeLoaded = true
                    this_.homeViewModel.badgeActionCreator.fetchYear(this_.year, false)
                }

                Unit
            }
        }
    }

}
