/*
 * Hosts a Google map whose clustered area markers, loading view and empty view follow
 * MapsViewModel streams. onViewCreated requests the map only when the empty state is false, and it
 * subscribes to the view model. onMapReady then builds the cluster manager, renderer and
 * presenter, restores the camera, styles and bounds the map, and sets selectChanges. The item and
 * zoom handlers and animateCameraTo use lateinit state that only onMapReady sets.
 */
package app.searchmap

import app.analytics2.FirebaseAnalyticsDispatcher
import app.dialog.BaseFragment
import app.databinding.FragmentHostBinding
import app.mapcluster.AreaClusterManager
import map.AreaClusterRenderer
import app.mapper.gateWithBrake
import maps.MapsViewModel
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.google.android.gms.common.util.IOUtils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.subscribeBy
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.charset.Charset
import javax.inject.Inject
import jp.telrelia.app.R
import jp.telrelia.app.model.analyics.OpenScreenType
import jp.telrelia.app.model.search.SearchConditionItemByAreaInterface

/** The loading and empty views of fragment_search_map, which the host binding does not name. */
private val FragmentHostBinding.loadingDialogView: View get() = root.findViewById<View>(R.id.loading_dialog_view)!!
/**
 * Like loadingDialogView, this is looked up on every access. The !! throws NullPointerException if
 * the layout lacks the id, instead of returning null.
 */
private val FragmentHostBinding.emptyView: View get() = root.findViewById<View>(R.id.map_empty_view)!!

// 地図を表示するフラグメント
@AndroidEntryPoint
class SearchMapFragment : BaseFragment(), OnMapReadyCallback {
    /**
     * Reading this before onMapReady assigns it throws UninitializedPropertyAccessException, and
     * clusterManager and presenter behave the same way.
     */
    lateinit var map: GoogleMap
    lateinit var clusterManager: AreaClusterManager
    @Inject
    lateinit var firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher
    private val disposables = CompositeDisposable()
    /**
     * It is scoped to this fragment and created lazily on first access, through the factory from
     * getDefaultViewModelProviderFactory.
     */
    val viewModel: MapsViewModel by viewModels()
    lateinit var presenter: SearchMapPresenter
    lateinit var binding: FragmentHostBinding
    /** 検索条件。 null の場合もある。 */
    var searchCondition: SearchConditionItemByAreaInterface? = null

    override fun onResume() {
        super.onResume()
        firebaseAnalyticsDispatcher.screen(activity, OpenScreenType.SEARCH_MAP)
    }

    // onCreate のあと
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The map is requested only when the value is exactly false. A null or true value means
        // onMapReady is never called, so map and presenter stay unset.
        if (viewModel.emptyStateLive.value == false) {
            val fragment =
                childFragmentManager.findFragmentById(binding.fragmentContainer.id) as SupportMapFragment
            fragment.getMapAsync(this)
        }
        binding.iconView.setOnClickListener {
            SearchMapHelpDialog().show(childFragmentManager, null)
        }
        // The map (the binding's frame) shows once it is ready: onMapReady ends with selectChanges true.
        viewModel.selectChanges.observe(viewLifecycleOwner, Observer { app.callbacks5.ViewActionHandler(1, this)(it) })

        // リストが更新されたときは、新しいリストで更新
        viewModel
            .itemsChanges
            .compose(bindToLifecycle())
            .gateWithBrake(brake).subscribeBy(onNext = { list ->
                // 追加前にクラスタをクリア
                clusterManager.clearItems()
                clusterManager.addItems(list)
                clusterManager.cluster()
            }).addTo(disposables)

        // The loading view follows each emission: true shows it, and false hides it with GONE so
        // it takes no space.
        viewModel.searchingSubject
            .compose(bindToLifecycle())
            .subscribeBy(onNext = {
                if (it) {
                    binding.loadingDialogView.visibility = View.VISIBLE
                } else {
                    binding.loadingDialogView.visibility = View.GONE
                }
            })
            .addTo(disposables)

        // skip(1).take(1) lets exactly the second emission through and then completes. For zooms
        // 10, 12 and 14, only 12 animates the camera, to the current latLngLiveData value.
        viewModel.zoomChanges
            // 最初の値は無視する
            .gateWithBrake(brake)
            .compose(bindToLifecycle())
            .skip(1)
            .take(1)
            .subscribe {
                animateCameraTo(viewModel.latLngLiveData.value, it)
            }.addTo(disposables)

        // 空表示の切り替え
        Observables.combineLatest(
            viewModel.emptyChanges,
            viewModel.searchingSubject,
        ) { a, b -> Pair(a, b) }
            .compose(bindToLifecycle())
            .subscribe {
                // combineLatest emits only after both streams have produced a value, and then on
                // every change. The pair (true, true) hides the empty view and (true, false) shows
                // it.
                val (emptyState, searching) = it
                binding.emptyView.visibility =
                    if (emptyState && !searching) View.VISIBLE else View.GONE
            }.addTo(disposables)

    }

    /**
     * Despite the name, this animates, unlike the instant map.moveCamera used in onMapReady.
     */
    fun moveCamera(latLng: LatLng, zoom: Float?) = animateCameraTo(latLng, zoom)

    // 指定位置へカメラをアニメーション移動する
    fun animateCameraTo(latLng: LatLng?, zoom: Float?) {
        // A null position does nothing. A null zoom moves only the target and keeps the current
        // zoom level.
        if (latLng != null) {
            val update = if (zoom != null) {
                CameraUpdateFactory.newLatLngZoom(latLng, zoom)
            } else {
                CameraUpdateFactory.newLatLng(latLng)
            }
            map.animateCamera(update)
        }
    }

    /** No Hilt base here: the app's component serves the Hilt view model (MapsViewModel). */
    override fun getDefaultViewModelProviderFactory(): androidx.lifecycle.ViewModelProvider.Factory =
        jp.telrelia.app.StartInjection.viewModelFactory(this, super.getDefaultViewModelProviderFactory())

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fills firebaseAnalyticsDispatcher, which onResume uses, so it must run before any
        // injected field is read.
        dagger.android.support.AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        // 最初は全件表示だけ行う
        viewModel.setSearchKeyword("")

        // ダイアログから取得
        childFragmentManager.setFragmentResultListener(
            "selecting_confirmation",
            this,
            ResultDispatcher(0, this)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_search_map, container, false
        )
        return binding.root
    }

    // ビューの破棄時に地図をクリア
    override fun onDestroyView() {
        super.onDestroyView()
        // The guard skips clearing when onMapReady never ran, for example when the map was not
        // requested.
        if (::presenter.isInitialized) presenter.fragment.map.clear()
    }

    // 地図の準備ができたときに呼び出される
    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        // カメラ停止をプレゼンターに通知
        map.setOnCameraIdleListener {
            presenter.onCameraIdle()
        }
        // The renderer takes the manager and the manager takes the renderer, so the manager is
        // built first and the renderer is attached after.
        clusterManager = AreaClusterManager(
            requireContext(),
            map
        )
        val renderer = AreaClusterRenderer(
            requireContext(),
            map,
            clusterManager,
        )
        clusterManager.renderer = renderer
        // Created after the cluster manager, because the listeners set below and onCameraIdle call
        // into it.
        presenter =
            SearchMapPresenter(
                this,
                lifecycle,
                viewLifecycleOwner,
                viewModel
            )

        //　カメラの位置を変更
        var l1 = viewModel.latLngLiveData.value
        var z = viewModel.zoomLiveData.value

        // Restores the saved camera without animation. With no saved position the camera is left
        // as it is, and z = 12 becomes newLatLngZoom(position, 12f).
        l1?.also {
            if (z == null) {
                map.moveCamera(CameraUpdateFactory.newLatLng(it))
            } else {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(it, z.toFloat()))
            }
        }
        // Each emission calls presenter.nextSearch with 1, whatever index it carries.
        viewModel.nextSearchLive
            .observe(viewLifecycleOwner, Observer { index: Int ->
                presenter.nextSearch(1)
            })

        // JSON
        // ファイルから読み込む
        val stream = resources.openRawResource(R.raw.map_config1)
        // Reads the whole raw style resource into memory in 1024-byte chunks and decodes it as
        // UTF-8. A read failure becomes the unchecked Resources.NotFoundException, which
        // propagates out of onMapReady.
        val json = try {
            ByteArrayOutputStream().run {
                IOUtils.copyStream(stream, this, true, 1024)
                String(toByteArray(), Charset.forName("UTF-8"))
            }
        } catch (e: IOException) {
            throw Resources.NotFoundException("Failed to read resource ${R.raw.map_config1}: $e")
        }

        var mapStyleOptions = MapStyleOptions((json))

        map.setMapStyle(mapStyleOptions)

        val corner = viewModel.resources
        map.mapType = GoogleMap.MAP_TYPE_NORMAL

        val allShopArea = LatLngBounds(
            LatLng(
                corner.getString(R.string.leftbottom_code_latitude)
                    .toDouble(),
                corner.getString(R.string.leftbottom_code_longitude)
                    .toDouble()
            ),  // SW bounds
            LatLng(
                corner.getString(R.string.rightupper_code_latitude)
                    .toDouble(),
                corner.getString(R.string.rightupper_code_longtude)
                    .toDouble()
            ) // NE bounds
        )

        // カメラの移動範囲を制限
        map.setLatLngBoundsForCameraTarget(allShopArea)

        // Marker taps go to the presenter, and clicks on an open info window go to openDetail.
        clusterManager.setOnClusterItemClickListener { item ->
            presenter.onClusterItemClick(item)
        }

        clusterManager.setOnClusterItemInfoWindowClickListener { item ->
            presenter.openDetail(item)
        }

        map.uiSettings.isMapToolbarEnabled = false
        map.uiSettings.isMyLocationButtonEnabled = true
        // Set last, after styling, bounds and listeners are in place, and then the view model is
        // told to start.
        viewModel.selectChanges.value = true
        viewModel.onCreate()
    }
}
