package map

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.activity.state.toBitmapDescriptor
import app.analytics3.ClusterIconFactory
import com.google.android.gms.maps.model.Marker as d_2
import com.google.android.gms.maps.model.MarkerOptions as e_2
import com.google.maps.android.ui.RotationLayout
import jp.telrelia.app.model.search.SearchConditionItemByAreaInterface

class AreaClusterRenderer(context: Context, googleMap: z3.a_2, clusterManager: AreaClusterManager) : x5.a_2(context, googleMap, clusterManager) {

    private val iconFactory = ClusterIconFactory(context)

    /**
     * Every item is cast to SearchConditionItemByAreaInterface, so any other item type throws
     * here.
     */
    override fun d(item: v5.b_2, markerOptions: e_2) {

        val itemByArea = item as SearchConditionItemByAreaInterface
        val bitmap: Bitmap

        // Null and empty children both count as a leaf area.
        if (itemByArea.children.isNullOrEmpty()) {
            // Leaf area: render its own marker view with count, name and detail indicator
            val context = iconFactory.context
            val view = LayoutInflater.from(context).inflate(2131493145, null, false)
            view.findViewById<TextView>(2131296804).text = itemByArea.count.toString()
            view.findViewById<TextView>(2131296808).text = itemByArea.name
            view.findViewById<ImageView>(2131296807).visibility = if (itemByArea.detailFlg) View.VISIBLE else View.GONE
            val iconGenerator = C5.b_2(context)
            iconGenerator.b(null)
            val rotationLayout: RotationLayout = iconGenerator.b
            rotationLayout.removeAllViews()
            rotationLayout.addView(view)
            iconGenerator.c = rotationLayout.findViewById<View>(2131296338) as? TextView
            bitmap = iconGenerator.a()
        } else {
            // An area with children gets the plain count icon, in the same style as a cluster.
            bitmap = iconFactory.createClusterIcon(itemByArea.count)
        }

        markerOptions.d = bitmap.toBitmapDescriptor()
    }

    override fun e(cluster: v5.a_2, markerOptions: e_2) {
        // The icon shows the summed area counts, not how many items the cluster holds.
        val total = totalCount(cluster)
        val bitmap = iconFactory.createClusterIcon(total)
        markerOptions.d = bitmap.toBitmapDescriptor()
        markerOptions.n = 1f
    }

    override fun f(cluster: v5.a_2, marker: d_2) {
        val total = totalCount(cluster)
        e_2().apply {
            d = iconFactory.createClusterIcon(total).toBitmapDescriptor()
            n = 1f
        }
    }

    companion object {
        /**
         * Sums count over the cluster's items. For example, areas with 2, 5 and 10 give 17. reduce
         * throws on an empty cluster, so at least one item is assumed.
         */
        fun totalCount(cluster: v5.a_2): Long {
            return cluster.c().map {
                val area = it as SearchConditionItemByAreaInterface
                area.count
            }.reduce { e1, e2 -> e1 + e2 }
        }
    }
}
