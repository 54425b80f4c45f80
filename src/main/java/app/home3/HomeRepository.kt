/*
 * Fetches the home screen for a given year through a Retrofit-created HomeApi and exposes it as a
 * HomeResponseInterface. It also defines the data classes that implement the home tab, child tab
 * and response model types. The raw response is first mapped by HomeFunction, built with 2 and a
 * ResponseDispatcher holding this repository, and is then cast. A value of another type makes the
 * Single fail with ClassCastException.
 */
package app.home3

import app.api.flow.HomeFunction
import app.callbacks6.ResponseDispatcher
import com.newrelic.agent.android.instrumentation.Instrumented
import io.reactivex.Single
import jp.telrelia.app.api.home.HomeApi
import jp.telrelia.app.api.home.HomeApiResponse
import jp.telrelia.app.model.home.HomeChildTab
import jp.telrelia.app.model.home.HomeResponseInterface
import jp.telrelia.app.model.home.HomeTab
import retrofit2.Retrofit

@Instrumented
class HomeRepository(serviceLocator: Retrofit) : HomeApi2 {

    /**
     * Created once per repository instance from the given Retrofit, so every fetchHome call shares
     * it.
     */
    val api: HomeApi = serviceLocator.create(HomeApi::class.java)

    override fun fetchHome(year: String): Single<HomeResponseInterface> {
        return api.get(year).map(HomeFunction(2, ResponseDispatcher(2, this))).map { it as HomeResponseInterface }
    }

    /**
     * Tab with several child tabs, where defaultChildTab may be null and the list may mix list and
     * web view children.
     */
    data class HomeTabMultiList(
        override val tabId: Int,
        override val name: String,
        override val iconKind: Int?,
        override val defaultChildTab: String?,
        override val childTabsList: List<HomeChildTab>,
    ) : HomeTab.MultiList()

    data class HomeChildTabList(
        override val childTabId: String,
        override val name: String,
        override val listParam: String,
    ) : HomeChildTab.List()

    data class HomeChildWebView(
        override val childTabId: String,
        override val name: String,
        override val listUrl: String,
    ) : HomeChildTab.WebView()

    data class HomeTabSingleList(
        override val tabId: Int,
        override val name: String,
        override val iconKind: Int?,
        override val listParam: String,
    ) : HomeTab.SingleList()

    data class HomeTabWebView(
        override val tabId: Int,
        override val name: String,
        override val iconKind: Int?,
        override val listUrl: String,
        override val needLoginFlg: Boolean,
    ) : HomeTab.WebView()

    data class HomeResponse(
        override val detail: HomeApiResponse.Detail?,
        override val tabsList: List<HomeTab>?,
        override val specialDateConfig: HomeApiResponse.SpecialDateConfig?,
        override val updateNotificationConfig: HomeApiResponse.UpdateNotificationConfig?
    ) : HomeResponseInterface
}
