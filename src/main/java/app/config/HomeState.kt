/*
 * A closed set of home-screen outcomes: a loaded response, a failure with its retry flag, a banner
 * and a cell type. Each one is an Action, so an ActionRelay can dispatch it.
 */
package app.config

import app.callbacks3.BannerItem
import app.flux2.Action
import app.functions.HomeFragment
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.home.HomeResponseInterface

sealed class HomeState : Action {

    class Loaded(val result: HomeResponseInterface) : HomeState()

    class Failed(val error: ApiException, val retryable: Boolean) : HomeState()

    class Banner(val bannerItem: BannerItem) : HomeState()

    class CellType(val cellType: HomeFragment.HomeCellType) : HomeState()

}
