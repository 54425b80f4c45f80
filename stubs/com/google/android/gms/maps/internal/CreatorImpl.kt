package com.google.android.gms.maps.internal

import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.os.Binder
import android.os.Handler
import android.os.IInterface
import android.os.Looper
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.maps.zzt
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.VisibleRegion
import java.lang.reflect.Proxy

/**
 * Stand-in for the map renderer of Google Play services (the maps module the Play services APK loads into
 * the app; it is not a served package and cannot draw here). The served play-services-maps library loads
 * this class by name and talks to it through its delegate interfaces. The map keeps its camera, markers and
 * listeners for real and draws plainly: a row saying where the camera looks (its target and zoom), then one
 * row per visible marker in sight (its icon and where it stands), which a tap hands to the marker-click
 * listener as a tap on the marker would; "+" and "-" zoom the camera one step as a pinch would. What is in
 * sight is what a map of the view's size shows: 256 dp tiles at the camera's zoom in Mercator's projection,
 * centred on the camera's target (before the view is laid out, the whole earth). Every camera move ends
 * with the camera-idle listener.
 */
class CreatorImpl : Binder() {
    override fun queryLocalInterface(descriptor: String): IInterface? =
        if (descriptor == "com.google.android.gms.maps.internal.ICreator") creator else null

    private val creator: zze = delegate(zze::class.java) { name, args ->
        when (name) {
            "zzc" -> FragmentMap().fragment
            "zze" -> cameraUpdates
            "zzf" -> bitmaps
            else -> null
        }
    }

    private companion object {
        val main = Handler(Looper.getMainLooper())

        /** An object of [type] whose calls go to [handler] by method name; calls it does not answer give the type's zero. */
        @Suppress("UNCHECKED_CAST")
        fun <T> delegate(type: Class<T>, handler: (String, Array<Any?>) -> Any?): T =
            Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { self, method, args ->
                val a: Array<Any?> = args ?: arrayOf()
                when (method.name) {
                    "asBinder" -> Binder()
                    "hashCode" -> System.identityHashCode(self)
                    "equals" -> self === a[0]
                    "toString" -> "stand-in " + type.simpleName
                    else -> handler(method.name, a) ?: when (method.returnType) {
                        java.lang.Boolean.TYPE -> false
                        Integer.TYPE -> 0
                        java.lang.Float.TYPE -> 0f
                        else -> null
                    }
                }
            } as T

        /** A camera update is the move it makes. */
        fun update(move: (CameraPosition) -> CameraPosition): IObjectWrapper = ObjectWrapper.wrap(move)

        val cameraUpdates: ICameraUpdateFactoryDelegate = delegate(ICameraUpdateFactoryDelegate::class.java) { name, a ->
            when (name) {
                "zoomIn" -> update { CameraPosition(it.target, it.zoom + 1, it.tilt, it.bearing) }
                "zoomOut" -> update { CameraPosition(it.target, it.zoom - 1, it.tilt, it.bearing) }
                "zoomTo" -> update { CameraPosition(it.target, a[0] as Float, it.tilt, it.bearing) }
                "zoomBy", "zoomByWithFocus" -> update { CameraPosition(it.target, it.zoom + a[0] as Float, it.tilt, it.bearing) }
                "newCameraPosition" -> update { _ -> a[0] as CameraPosition }
                "newLatLng" -> update { CameraPosition(a[0] as LatLng, it.zoom, it.tilt, it.bearing) }
                "newLatLngZoom" -> update { CameraPosition(a[0] as LatLng, a[1] as Float, it.tilt, it.bearing) }
                "newLatLngBounds", "newLatLngBoundsWithSize" -> update { CameraPosition((a[0] as LatLngBounds).center, it.zoom, it.tilt, it.bearing) }
                else -> update { it }
            }
        }

        /** Bitmap descriptors are the bitmaps themselves (a default marker has none). */
        val bitmaps: com.google.android.gms.internal.maps.zze = delegate(com.google.android.gms.internal.maps.zze::class.java) { _, a ->
            ObjectWrapper.wrap(a.firstOrNull() as? Bitmap)
        }
    }

    /** One map: the fragment's delegate, the map's delegate, its markers and the plain view that shows them. */
    private class FragmentMap {
        var camera = CameraPosition(LatLng(0.0, 0.0), 2f, 0f, 0f)
        val markers = ArrayList<MarkerState>()
        var markerClick: zzar? = null
        var cameraIdle: zzn? = null
        var view: LinearLayout? = null
        var count = 0

        inner class MarkerState(options: MarkerOptions) {
            val id = "m" + count++
            var position: LatLng = options.position
            var title: String? = options.title
            var snippet: String? = options.snippet
            var icon: Bitmap? = options.icon?.let { ObjectWrapper.unwrap<Bitmap?>(it.zzb()) }
            var visible = options.isVisible
            var alpha = options.alpha
            var zIndex = options.zIndex
            var tag: Any? = null
            val marker: zzt = delegate(zzt::class.java) { name, a ->
                when (name) {
                    "remove" -> { markers.remove(this); redraw() }
                    "getId" -> id
                    "setPosition" -> { position = a[0] as LatLng; redraw() }
                    "getPosition" -> position
                    "setTitle" -> { title = a[0] as String?; redraw() }
                    "getTitle" -> title
                    "setSnippet" -> { snippet = a[0] as String? }
                    "getSnippet" -> snippet
                    "setVisible" -> { visible = a[0] as Boolean; redraw() }
                    "isVisible" -> visible
                    "zzj" -> if (a.isEmpty()) id.hashCode() else a[0] === self()
                    "zzg" -> { icon = ObjectWrapper.unwrap<Bitmap?>(a[0] as IObjectWrapper); redraw() }
                    "setAlpha" -> { alpha = a[0] as Float }
                    "getAlpha" -> alpha
                    "setZIndex" -> { zIndex = a[0] as Float }
                    "getZIndex" -> zIndex
                    "zze" -> { tag = ObjectWrapper.unwrap<Any?>(a[0] as IObjectWrapper) }
                    "zzk" -> ObjectWrapper.wrap(tag)
                    else -> null
                }
            }

            fun self() = marker
        }

        fun moveCamera(wrapper: Any?) {
            @Suppress("UNCHECKED_CAST")
            val move = ObjectWrapper.unwrap<Any?>(wrapper as IObjectWrapper) as (CameraPosition) -> CameraPosition
            camera = move(camera)
            redraw()
            main.post { cameraIdle?.onCameraIdle() }
        }

        val map: IGoogleMapDelegate = delegate(IGoogleMapDelegate::class.java) { name, a ->
            when (name) {
                "getCameraPosition" -> camera
                "getMaxZoomLevel" -> 21f
                "getMinZoomLevel" -> 2f
                "moveCamera", "animateCamera" -> moveCamera(a[0])
                "animateCameraWithCallback", "animateCameraWithDurationAndCallback" -> {
                    moveCamera(a[0]); (a.last() as zzc?)?.onFinish()
                }
                "addMarker" -> MarkerState(a[0] as MarkerOptions).also { markers.add(it); redraw() }.marker
                "clear" -> { markers.clear(); redraw() }
                "setOnMarkerClickListener" -> { markerClick = a[0] as zzar? }
                "setOnCameraIdleListener" -> { cameraIdle = a[0] as zzn? }
                "getUiSettings" -> delegate(IUiSettingsDelegate::class.java) { _, _ -> null }
                "getProjection" -> projection
                "setMapStyle", "useViewLifecycleWhenInFragment" -> true
                else -> null
            }
        }

        /** The view's size in pixels, none before it is laid out. */
        fun size(): Point? = view?.takeIf { it.width > 0 && it.height > 0 }?.let { Point(it.width, it.height) }

        /** The width of the whole world in pixels at the camera's zoom: 256 dp tiles. */
        fun world(): Double = 256.0 * (view?.resources?.displayMetrics?.density ?: 1f) * Math.pow(2.0, camera.zoom.toDouble())

        /** Mercator's x and y of [p] on the world at the camera's zoom. */
        fun mercator(p: LatLng): Pair<Double, Double> {
            val lat = Math.toRadians(p.latitude)
            return (p.longitude + 180) / 360 * world() to (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2 * world()
        }

        /** Where [p] is on the view: the camera's target at its middle. */
        fun toScreen(p: LatLng): Point {
            val (x, y) = mercator(p)
            val (cx, cy) = mercator(camera.target)
            val size = size() ?: Point(0, 0)
            return Point((x - cx + size.x / 2).toInt(), (y - cy + size.y / 2).toInt())
        }

        fun fromScreen(pt: Point): LatLng {
            val (cx, cy) = mercator(camera.target)
            val size = size() ?: Point(0, 0)
            val x = cx + pt.x - size.x / 2
            val y = cy + pt.y - size.y / 2
            return LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / world())))), x / world() * 360 - 180)
        }

        /** Whether [p] is in sight: on the view, or anywhere before it is laid out. */
        fun inSight(p: LatLng): Boolean = size()?.let { s -> toScreen(p).let { it.x in 0..s.x && it.y in 0..s.y } } ?: true

        val projection: IProjectionDelegate = delegate(IProjectionDelegate::class.java) { name, a ->
            when (name) {
                "toScreenLocation" -> ObjectWrapper.wrap(toScreen(a[0] as LatLng))
                "fromScreenLocation" -> fromScreen(ObjectWrapper.unwrap<Point>(a[0] as IObjectWrapper))
                "getVisibleRegion" -> (size()?.let { s ->
                    LatLngBounds(fromScreen(Point(0, s.y)), fromScreen(Point(s.x, 0)))
                } ?: LatLngBounds(LatLng(-85.0, -180.0), LatLng(85.0, 180.0))).let {
                    VisibleRegion(it.southwest, LatLng(it.southwest.latitude, it.northeast.longitude),
                        LatLng(it.northeast.latitude, it.southwest.longitude), it.northeast, it)
                }
                else -> null
            }
        }

        val fragment: IMapFragmentDelegate = delegate(IMapFragmentDelegate::class.java) { name, a ->
            when (name) {
                "getMap" -> map
                "isReady" -> true
                "getMapAsync" -> { val ready = a[0] as zzap; main.post { ready.zza(map) } }
                "onCreateView" -> ObjectWrapper.wrap(LinearLayout(ObjectWrapper.unwrap<LayoutInflater>(a[0] as IObjectWrapper).context).apply {
                    orientation = LinearLayout.VERTICAL
                    view = this
                    // laid out (or sized again), what is in sight follows the view's size
                    addOnLayoutChangeListener { _, l, t, r, b, ol, ot, or2, ob -> if (r - l != or2 - ol || b - t != ob - ot) main.post { redraw() } }
                    redraw()
                })
                "onDestroyView" -> { view = null }
                else -> null
            }
        }

        /** Draws the zoom buttons, where the camera looks and a row for each visible marker in sight, nearest the top first. */
        fun redraw() {
            val root = view ?: return
            if (Looper.myLooper() != Looper.getMainLooper()) {
                main.post { redraw() }
                return
            }
            root.removeAllViews()
            val zoom = LinearLayout(root.context)
            for ((text, step) in listOf("+" to 1f, "-" to -1f)) {
                zoom.addView(Button(root.context).apply {
                    this.text = text
                    setOnClickListener { moveCamera(update { CameraPosition(it.target, it.zoom + step, it.tilt, it.bearing) }) }
                })
            }
            root.addView(zoom)
            root.addView(TextView(root.context).apply {
                text = String.format("camera %.2f, %.2f zoom %.1f", camera.target.latitude, camera.target.longitude, camera.zoom)
            })
            for (m in markers.filter { it.visible && inSight(it.position) }.sortedByDescending { it.position.latitude }) {
                root.addView(TextView(root.context).apply {
                    text = m.title ?: String.format("%.2f, %.2f", m.position.latitude, m.position.longitude)
                    m.icon?.let { setCompoundDrawablesWithIntrinsicBounds(BitmapDrawable(resources, it), null, null, null) }
                    isClickable = true
                    setOnClickListener { if (markerClick?.zza(m.marker) != true) m.marker.showInfoWindow() }
                })
            }
        }
    }
}
