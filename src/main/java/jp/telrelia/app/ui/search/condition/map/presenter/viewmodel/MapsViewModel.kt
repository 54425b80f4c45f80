/*
 * Holds the state behind a map-based area search: camera position and zoom, the area items to
 * show, and flags for searching, progress, emptiness and errors. In init it subscribes to search
 * results from the app store, passing them to consumers that receive this view model. Those
 * subscriptions live in one composite disposable until release() ends them. Area items reach the
 * view through a MediatorLiveData fed by the latest item holder and the zoom, so both setZoom and
 * setMapsArea drive what it observes.
 */
package jp.telrelia.app.ui.search.condition.map.presenter.viewmodel

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import jp.telrelia.app.R
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.search.SearchConditionItemByAreaInterface
import jp.telrelia.app.model.search.condition.SearchCondition
import com.jakewharton.rxrelay3.BehaviorRelay as b_2
import kotlinx.coroutines.launch
import io.reactivex.rxjava3.disposables.CompositeDisposable as a_2
import maps.MapsContract
import maps.MapsItemsConsumer
import maps.MapsItemsObserver
import maps.MapsRefineConsumer
import navigation.SearchNavigator
import app.events.HomeViewModelContract as AppStore

class MapsViewModel(
        private val appStore: AppStore,
        private val searchNavigator: SearchNavigator,
        private val resources: Resources
) : ViewModel(), MapsContract {

    var keyword: String = ""

    private val compositeDisposable = a_2()

    /**
     * These relays start false, while the error relay has no initial value; searchingSubject turns
     * true in searchKeyword and emptySubject is fed by setMapsArea.
     */
    private val searchingSubject = b_2.createDefault(false)
    private val progressSubject = b_2.createDefault(false)
    private val emptySubject = b_2.createDefault(false)
    private val errorSubject = b_2.create<ApiException>()

    private val mapsResult = MutableLiveData<MapItemsSource>()
    private val zoom = MutableLiveData(4.5f)
    /**
     * Same object as zoom, so setZoom changes what mapsItems and getZoom observers see.
     */
    private val zoomLiveData: MutableLiveData<Float> = zoom
    private val mutablePosition = MutableLiveData<LatLng>(
            LatLng(resources.getString(R.string.center_latitude).toDouble(),
                    resources.getString(R.string.center_longitude).toDouble()))
    private val position: MutableLiveData<LatLng> = mutablePosition

    private var items: List<SearchConditionItemByAreaInterface> = emptyList()

    private val mapsItems: MediatorLiveData<List<SearchConditionItemByAreaInterface>> = MediatorLiveData<List<SearchConditionItemByAreaInterface>>().apply {
        j(items)

        // Each setMapsArea call wraps items in a new MapItemsHolder, which does not override
        // equals, so this only drops repeated posts of the same holder instance.
        val distinctMapsResult = mapsResult.distinctUntilChanged()
        // Both streams are registered, each with an observer that receives both streams and this
        // view model, so a change in either reaches it.
        listOf(distinctMapsResult, zoomLiveData).forEach {
            addSource(it, MapsItemsObserver(this, distinctMapsResult, zoomLiveData, this@MapsViewModel))
        }
    }

    private val refineRequest = MutableLiveData(false)
    private val refineRequestLiveData: MutableLiveData<Boolean> = refineRequest

    /**
     * All three subscriptions use the same search result stream and go into compositeDisposable,
     * so release() ends them together.
     */
    init {
        val searchResult = io.reactivex.plugins.RxJavaPlugins.w(appStore.searchResult()).u()
        compositeDisposable.add(gd.a_2.d(io.reactivex.plugins.RxJavaPlugins.z(searchResult), MapsItemsConsumer(this)))
        compositeDisposable.add(io.reactivex.plugins.RxJavaPlugins.x(searchResult).w(errorSubject))
        compositeDisposable.add(gd.a_2.d(searchResult, MapsRefineConsumer(this)))
    }

    override fun setPosition(position: LatLng) {
        mutablePosition.k(position)
    }

    override fun setMapsArea() {
        if (items.isEmpty()) {
            return
        }
        viewModelScope.launch {
            try {
                val holder = MapItemsHolder(items)
                mapsResult.k(holder)
                // Area level for the emptiness check; an unmatched zoom falls back to the first level
                val currentZoom = zoomLiveData.value ?: 4.5f
                // A zoom of 5.0 gives level 2, 10.0 gives level 3 and 12.0 gives level 4; a null
                // zoom counts as 4.5, which is level 1.
                val level = when {
                    currentZoom <= 4.5f -> 1
                    4.5f < currentZoom && currentZoom <= 5.5f -> 2
                    5.5f < currentZoom && currentZoom < 12.0f -> 3
                    12.0f <= currentZoom -> 4
                    else -> 1
                }
                val ret = filterItemsByLevel(holder, level)
                emptySubject.accept(ret.isEmpty())
            } catch (e: Exception) {

            }
        }
    }

    override fun getZoomLevel(): Int {
        // Returns 0 when zoom has no value; otherwise the bands end at 4.5, 5.5 and 9.5, so here
        // 10.0 gives level 4.
        val zoom = this.zoom.value ?: return 0
        return when {
            zoom < 4.5f -> 1
            4.5f <= zoom && zoom < 5.5f -> 2
            5.5f <= zoom && zoom < 9.5f -> 3
            9.5f <= zoom -> 4
            else -> 0
        }
    }

    override fun getPosition(): MutableLiveData<LatLng> = position

    override fun notifyRefineRequested() {
        refineRequest.k(true)
    }

    override fun setZoom(zoom: Float) {
        this.zoom.k(zoom)
    }

    override fun getZoom(): LiveData<Float> = zoomLiveData

    override fun getMapsItems(): MediatorLiveData<List<SearchConditionItemByAreaInterface>> = mapsItems

    /**
     * A disposed composite also disposes anything added to it later, so after this the view model
     * receives no more search results.
     */
    override fun release() {
        searchNavigator.clear()
        compositeDisposable.dispose()
    }

    fun searchKeyword(keyword: String) {
        searchingSubject.accept(true)
        this.keyword = keyword
        val condition = SearchCondition(keyword = keyword).formatKeyword()
        searchNavigator.search(condition)
    }

    /**
     * Each tier keeps only items with a count above zero, and only their non-null children form
     * the next tier, so a child under a zero-count parent is never returned. Example: a top item
     * of count 3 with children of counts 0 and 2 gives that top item for level 1 and only the
     * count-2 child for level 2. Levels 3 and 4 both return the third tier; any other level throws
     * NoWhenBranchMatchedException.
     */
    fun filterItemsByLevel(holder: MapItemsSource, level: Int): List<SearchConditionItemByAreaInterface> {
        val items0 = holder.getItems().filter { it.count > 0 }
        val sub0 = items0.filter { it.children != null }.map { it.children!! }
        val list0 = sub0.flatten()
        val items1 = list0.filter { it.count > 0 }
        val sub1 = items1.filter { it.children != null }.map { it.children!! }
        val list1 = sub1.flatten()
        val items2 = list1.filter { it.count > 0 }
        return when (level) {
            1 -> items0
            2 -> items1
            3 -> items2
            4 -> items2
            else -> throw NoWhenBranchMatchedException()
        }
    }

    interface MapItemsSource {
        fun getItems(): List<SearchConditionItemByAreaInterface>
    }

    class MapItemsHolder(private val maps: List<SearchConditionItemByAreaInterface>) : MapItemsSource {
        override fun getItems(): List<SearchConditionItemByAreaInterface> {
            return maps
        }
    }

}
