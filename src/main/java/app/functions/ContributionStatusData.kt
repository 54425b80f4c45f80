package app.functions

import jp.telrelia.app.model.home.HomeDetailInterface

/**
 * The home detail with the two section flags that HomeDetailCombiner joins to it.
 */
data class ContributionStatusData(val detail: HomeDetailInterface, val isUpdated: Boolean, val isFinished: Boolean)
