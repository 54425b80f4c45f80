package app.searchmap

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.shopdetail.ShopDetailBottomSheetFragment
import com.google.android.gms.maps.model.CameraPosition
import jp.telrelia.app.model.search.SearchConditionItemByAreaInterface
import maps.MapsViewModel
import zoom.MapZoomLevel

/**
 * Drives the map search screen of [fragment]: keeps where the camera last stopped (the view model's
 * center follows it), hands a new zoom to the view model (which then shows the areas of that level), and answers taps on area
 * markers and on their info windows.
 */
class SearchMapPresenter(
    val fragment: SearchMapFragment,
    lifecycle: Lifecycle,
    owner: LifecycleOwner,
    private val viewModel: MapsViewModel,
) {
    /** The screen the presenter moves the camera of and shows dialogs on. */
    val view: SearchMapFragment get() = fragment

    /**
     * Where the camera last stopped; null until the map has been idle once. lastCamera() is that place at the zoom
     * where the sub-areas of the areas shown there show (MapsViewModel's bands: a region's prefectures from 4.5, a
     * prefecture's municipalities from 5.5), the zoom a marker's tap goes into its area with.
     */
    class CameraStore {
        var position: CameraPosition? = null
        fun lastCamera(): CameraPosition? = position?.let {
            val zoom = when (MapZoomLevel.fromZoom(it.zoom)) { MapZoomLevel.Region -> 4.5f; MapZoomLevel.Prefecture -> 5.5f; else -> it.zoom }
            CameraPosition.fromLatLngZoom(it.target, zoom)
        }
        fun currentZoom(): CameraPosition? = position
    }

    val cameraStore = CameraStore()
    val zoomSource: CameraStore get() = cameraStore

    fun onCameraIdle() {
        val position = fragment.map.cameraPosition
        cameraStore.position = position
        viewModel.setCenter(position.target)
        // Only a changed zoom recomputes the visible areas.
        if (viewModel.zoomLiveData.value != position.zoom) {
            viewModel.zoomLiveData.value = position.zoom
        }
    }

    /** Searches again with the view model's keyword; the map shows every area, so page is not sent. */
    fun nextSearch(page: Int) {
        viewModel.search(viewModel.keyword)
    }

    /** A marker tap zooms into the area or offers its choices (ActionHandler kind 0). */
    fun onClusterItemClick(item: SearchConditionItemByAreaInterface): Boolean {
        ActionHandler(0, fragment)(item)
        return true
    }

    /** An info-window tap opens the shop's detail sheet over the map. */
    fun openDetail(item: SearchConditionItemByAreaInterface) {
        ShopDetailBottomSheetFragment().apply {
            arguments = Bundle().apply { putLong("shop_id", item.conditionID.toLong()) }
        }.show(fragment.childFragmentManager, null)
    }
}
