/*
 * Holds the state of a map of search areas. Results from appStore arrive on the main thread and
 * are stored in items, then pushed through itemsLiveData. visibleItems recomputes the areas to
 * show from those items and the zoom. visibleItems and zoomData are bridged to Rx relays by
 * forever observers that onCleared removes, and the map screen subscribes to those streams. Items
 * form a three-level tree filtered to positive counts, and the zoom picks the level shown. search
 * forwards a keyword to searchNavigator, while setSearchKeyword only stores it and signals
 * nextSearchLive.
 */
package maps

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.callbacks6.ActionHandler2
import com.google.android.gms.maps.model.LatLng
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import jp.telrelia.app.R
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.search.SearchConditionItemByAreaInterface
import jp.telrelia.app.model.search.condition.SearchCondition
import kotlinx.coroutines.launch
import app.mapper.RxObservables
import app.result.Result
import io.reactivex.Observable
import app.search.action.SearchEffect
import app.events.HomeViewModelContract
import zoom.MapZoomLevel

class MapsViewModel(
    private val appStore: HomeViewModelContract,
    private val searchNavigator: SearchEffect,
    val resources: Resources,
) : ViewModel() {
    private val disposables = CompositeDisposable()
    val searchingSubject = BehaviorRelay.createDefault(false)
    val busySubject: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    private val emptySubject = BehaviorRelay.createDefault(false)
    /**
     * Has no initial value; it is fed from the error side of the store stream in init.
     */
    private val errorSubject = BehaviorRelay.create<ApiException>()

    private val itemsLiveData = MutableLiveData<ItemsHolder>()
    /**
     * MapItems does not override equals, so each new holder from setMapsArea counts as a change
     * and is passed on.
     */
    private val itemsData: LiveData<ItemsHolder> = itemsLiveData.distinctUntilChanged()

    /**
     * 4.5 is also the fallback zoom used when no value is set, and the lower bound of Prefecture
     * in areaForZoom.
     */
    val zoomLiveData: MutableLiveData<Float> = MutableLiveData(4.5f)
    val zoomData: LiveData<Float> = zoomLiveData
    /**
     * The initial center is parsed from string resources; a non-numeric value throws
     * NumberFormatException during construction.
     */
    private val centerLiveData: MutableLiveData<LatLng> =
        MutableLiveData(
            LatLng(
                resources.getString(R.string.maps_initial_lat).toDouble(),
                resources.getString(R.string.maps_initial_lng).toDouble(),
            ),
        )
    val centerData: LiveData<LatLng> = centerLiveData

    /**
     * Starts as an empty list; a handler is added for each source, and each handler recomputes
     * from the current values of both sources, so a change to either one refreshes the list.
     */
    val visibleItems: MediatorLiveData<List<SearchConditionItemByAreaInterface>> =
        MediatorLiveData<List<SearchConditionItemByAreaInterface>>().apply {
            val empty: List<SearchConditionItemByAreaInterface> = emptyList()
            this.value = empty
            listOf<LiveData<*>>(itemsData, zoomData).forEach {
                addSource(it, CombinedSourceHandler(this, itemsData, zoomData, this@MapsViewModel))
            }
        }
    val emptyState: MutableLiveData<Boolean> = MutableLiveData(false)

    val emptyStateLive: LiveData<Boolean> = emptyState

    var items: List<SearchConditionItemByAreaInterface> = emptyList()
    var keyword: String = ""

    // What the map screen (app.searchmap.SearchMapFragment) reads: the visible areas and the zoom
    // as Rx streams, the center, and a signal to search again.
    // The visible areas are not replayed: the map's cluster manager exists only once the map is ready, and
    // onMapReady shows the areas held (onCreate) again.
    private val visibleRelay = com.jakewharton.rxrelay2.PublishRelay.create<List<SearchConditionItemByAreaInterface>>()
    /**
     * Unlike visibleRelay, this replays the last zoom to each new subscriber.
     */
    private val zoomRelay = BehaviorRelay.create<Float>()
    private val visibleObserver = Observer<List<SearchConditionItemByAreaInterface>> { visibleRelay.accept(it) }
    private val zoomObserver = Observer<Float> { zoomRelay.accept(it) }
    /**
     * hide keeps subscribers from pushing values into the relay.
     */
    val itemsChanges: Observable<List<SearchConditionItemByAreaInterface>> get() = visibleRelay.hide()
    val zoomChanges: Observable<Float> get() = zoomRelay.hide()
    val emptyChanges: Observable<Boolean> get() = emptySubject.hide()
    val latLngLiveData: LiveData<LatLng> get() = centerLiveData
    /** Where the camera stopped last (the map's presenter keeps it), so a move to a new zoom keeps its place. */
    fun setCenter(latLng: LatLng) { centerLiveData.value = latLng }
    val nextSearchLive = MutableLiveData<Int>()
    /** Set once the map's presenter, renderer and listeners are in place. */
    val selectChanges = MutableLiveData(false)

    private class MapItems(override val items: List<SearchConditionItemByAreaInterface>) :
        ItemsHolder

    internal interface ItemsHolder {
        val items: List<SearchConditionItemByAreaInterface>
    }

    init {
        @Suppress("UNCHECKED_CAST")
        val state = RxObservables.observeOnMain(appStore.state as Observable<Result<List<SearchConditionItemByAreaInterface>, ApiException>>).share()

        RxObservables.successValuesOf(state).subscribeBy(onNext = MapsCallback(0, this) as (Any?) -> Unit).addTo(disposables)

        RxObservables.errorsOf(state).subscribe(errorSubject).addTo(disposables)

        // Every state emission, success or error, is also passed to ActionHandler2 with kind 1.
        state.subscribeBy(onNext = { ActionHandler2(1, this)(it) }).addTo(disposables)
        // observeForever has no lifecycle owner, so these observers stay attached until onCleared
        // removes them.
        visibleItems.observeForever(visibleObserver)
        zoomData.observeForever(zoomObserver)
    }

    override fun onCleared() {
        visibleItems.removeObserver(visibleObserver)
        zoomData.removeObserver(zoomObserver)
        searchNavigator.clear()
        // Disposing stops the store subscriptions, so no further results reach this view model.
        disposables.dispose()
    }

    fun search(keyword: String) {
        // Stores the keyword before building the condition, so keyword matches the last search
        // sent.
        searchingSubject.accept(true)
        this.keyword = keyword
        val condition = SearchCondition(keyword = keyword).formatKeyword()
        searchNavigator.search(condition)
    }

    /** Keeps the keyword and asks the map to search with it (nextSearchLive). */
    fun setSearchKeyword(keyword: String) {
        this.keyword = keyword
        nextSearchLive.value = 1
    }

    /** The map is ready: shows the areas already loaded, if any. */
    fun onCreate() = setMapsArea()

    fun setMapsArea() {
        // Nothing is shown until items arrive, which also makes onCreate do nothing before the
        // first result.
        if (items.isEmpty()) return

        viewModelScope.launch {
            try {
                val holder = MapItems(items)
                // Setting this value also fires CombinedSourceHandler, which updates visibleItems;
                // the list computed below is used only to report emptiness.
                itemsLiveData.value = holder
                val zoom = zoomData.value ?: 4.5f
                // If fromZoom returns null, Region is used.
                val level = MapZoomLevel.fromZoom(zoom) ?: MapZoomLevel.Region
                val visible = collectVisibleItems(this@MapsViewModel, holder, level)
                emptySubject.accept(visible.isEmpty())
            } catch (e: Exception) {
                // Errors while updating the map area are ignored.
            }
        }
    }

    fun areaForZoom(): MapZoomLevel? {
        val zoom = zoomLiveData.value ?: return null
        // Example: zoom 7.0 falls in [5.5, 9.5) and gives Shop; the else branch is reached only
        // for NaN, where every comparison is false.
        return when {
            zoom < 4.5f -> MapZoomLevel.Region
            zoom >= 4.5f && zoom < 5.5f -> MapZoomLevel.Prefecture
            zoom >= 5.5f && zoom < 9.5f -> MapZoomLevel.Shop
            zoom >= 9.5f -> MapZoomLevel.ShopWithBorder
            else -> null
        }
    }

    /** Recomputes the visible items whenever the item list or the zoom changes. */
    private class CombinedSourceHandler(
        val target: MediatorLiveData<List<SearchConditionItemByAreaInterface>>,
        val items: LiveData<ItemsHolder>,
        val zoom: LiveData<Float>,
        val viewModel: MapsViewModel,
    ) : Observer<Any?> {
        override fun onChanged(value: Any?) {
            // Does nothing until the first holder is set, so visibleItems stays empty before any
            // result.
            val holder = items.value ?: return
            // If zoom has no value, 4.5 is used, and a null from fromZoom falls back to Region.
            val level = MapZoomLevel.fromZoom(zoom.value ?: 4.5f) ?: MapZoomLevel.Region
            target.value = collectVisibleItems(viewModel, holder, level)
        }
    }

    private companion object {
        fun collectVisibleItems(
            viewModel: MapsViewModel,
            holder: ItemsHolder,
            zoomLevel: MapZoomLevel,
        ): List<SearchConditionItemByAreaInterface> {
            // Each level is built from the filtered level above, so a region with count 0 drops
            // all its children, even children whose count is above 0.
            val level1 = holder.items.filter { it.count > 0 }
            val level2 =
                level1
                    .mapNotNull { it.children }
                    .flatten()
                    .filter { it.count > 0 }
            val level3 =
                level2
                    .mapNotNull { it.children }
                    .flatten()
                    .filter { it.count > 0 }
            return when (zoomLevel) {
                MapZoomLevel.Region -> level1
                MapZoomLevel.Prefecture -> level2
                // Shop and ShopWithBorder both show the third level; areaForZoom is where they
                // differ.
                MapZoomLevel.Shop,
                MapZoomLevel.ShopWithBorder,
                -> level3
            }
        }
    }
}
