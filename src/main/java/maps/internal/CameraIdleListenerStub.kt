/*
 * Binder stub for the maps camera-idle callback interface. On transaction code 1 it reads the
 * camera's zoom and target from the host's SearchMapFragment and pushes both into the presenter's
 * view model. Any other code returns false, marking the transaction as unhandled.
 */
package maps.internal

import android.os.Parcel
import android.os.RemoteException
import app.analytics.FragmentHolder
import app.searchmap.SearchMapFragment
import maps.marker.BinderStub

internal class CameraIdleListenerStub<T : FragmentHolder>(private val host: T)
    : BinderStub("com.google.android.gms.maps.internal.IOnCameraIdleListener") {

    @Throws(RemoteException::class)
    override fun dispatch(code: Int, data: Parcel, reply: Parcel): Boolean {
        return when (code) {
            1 -> {
                // The cast throws ClassCastException if the host holds any other fragment type.
                with(host.fragment as SearchMapFragment) {
                    // Camera state is read before the view model is updated
                    val activePresenter = presenter
                    val zoom = map.cameraPosition.zoom
                    val target = map.cameraPosition.target
                    activePresenter.viewModel.also { vm ->
                        vm.zoomLD.update(zoom)
                        vm.centerLD.update(target)
                    }
                }
                // Writing no exception into the reply tells the caller that the call succeeded.
                reply.writeNoException()
                true
            }
            else -> false
        }
    }
}
