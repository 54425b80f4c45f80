/*
 * Draws the markers for area search results on a clustering map. An item with no children gets a
 * custom view holding its count, its name and an optional detail icon, rendered to a bitmap. An
 * item with sub-areas, and every grouped cluster, uses the icon from iconFactory sized by a count.
 * Cluster markers get zIndex 1, so they draw above item markers at the default zIndex.
 */
package map

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.mapcluster.AreaClusterManager
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.maps.android.ui.IconGenerator
import app.analytics3.ClusterIconFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions as e_2
import com.google.maps.android.ui.RotationLayout
import jp.telrelia.app.model.search.SearchConditionItemByAreaInterface
import jp.telrelia.app.R

class AreaClusterRenderer(context: Context, googleMap: GoogleMap, clusterManager: AreaClusterManager) : DefaultClusterRenderer<SearchConditionItemByAreaInterface>(context, googleMap, clusterManager) {

    /**
     * Created once per renderer, and its context is also used to inflate the leaf marker views.
     */
    private val iconFactory = ClusterIconFactory(context)

    override fun onBeforeClusterItemRendered(item: SearchConditionItemByAreaInterface, markerOptions: e_2) {

        val itemByArea = item as SearchConditionItemByAreaInterface
        val bitmap: Bitmap

        // Both null and empty children count as a leaf area.
        if (itemByArea.children.isNullOrEmpty()) {
            // Leaf area: render its own marker view with count, name and detail indicator
            val context = iconFactory.context
            // The view is inflated with no parent, so IconGenerator measures it alone. The layout
            // must contain all three ids used below, because each lookup is forced with !! and
            // throws if the id is missing.
            val view = LayoutInflater.from(context).inflate(2131493145, null, false)
            view.findViewById<TextView>(R.id.map_marker_count)!!.text = itemByArea.count.toString()
            view.findViewById<TextView>(R.id.map_marker_name)!!.text = itemByArea.name
            view.findViewById<ImageView>(R.id.map_marker_detail)!!.visibility = if (itemByArea.detailFlg) View.VISIBLE else View.GONE
            val iconGenerator = IconGenerator(context)
            // Clearing the generator's default bubble background leaves only the inflated view in
            // the bitmap.
            iconGenerator.setBackground(null)
            iconGenerator.setContentView(view)
            bitmap = iconGenerator.makeIcon()
        } else {
            // An area with sub-areas is drawn like a cluster, using its own count rather than a
            // sum of its children.
            bitmap = iconFactory.createClusterIcon(itemByArea.count)
        }

        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap))
    }

    override fun onBeforeClusterRendered(cluster: Cluster<SearchConditionItemByAreaInterface>, markerOptions: e_2) {
        val total = totalCount(cluster)
        val bitmap = iconFactory.createClusterIcon(total)
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap))
        markerOptions.zIndex(1f)
    }

    override fun onClusterUpdated(cluster: Cluster<SearchConditionItemByAreaInterface>, marker: Marker) {
        val total = totalCount(cluster)
        e_2().apply {
            icon(BitmapDescriptorFactory.fromBitmap(iconFactory.createClusterIcon(total)))
            zIndex(1f)
        }
    }

    companion object {
        /**
         * Adds up count over the cluster's items, so counts 3, 5 and 2 give 10. reduce throws on
         * an empty item list, so the cluster must hold at least one item.
         */
        fun totalCount(cluster: Cluster<SearchConditionItemByAreaInterface>): Long {
            return cluster.items.map {
                val area = it as SearchConditionItemByAreaInterface
                area.count
            }.reduce { e1, e2 -> e1 + e2 }
        }
    }
}
