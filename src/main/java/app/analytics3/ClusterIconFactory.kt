/*
 * Renders a cluster marker bitmap that shows an item count. It inflates a count layout and swaps
 * it in for the default content of a MarkerIconBuilder's rotation layout. The builder then draws
 * the icon.
 */
package app.analytics3

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.google.maps.android.ui.RotationLayout
import jp.telrelia.app.R
import mapicon.MarkerIconBuilder

class ClusterIconFactory(val context: Context) {
    private val layoutInflater: LayoutInflater
        get() = LayoutInflater.from(context)

    private fun createClusterTextView(clusterItemsSize: Long): View {
        val inflater = layoutInflater
        @SuppressLint("InflateParams") val view =
            inflater.inflate(R.layout.item_cluster_icon, null, false)
        val textView = view.findViewById<TextView>(R.id.txt)!!
        // Grouping follows the default locale, so 1234567 becomes "1,234,567" in an English
        // locale.
        textView.text = String.format("%,d", clusterItemsSize)
        return view
    }

    fun createClusterIcon(clusterItemsSize: Long): Bitmap {
        val view = createClusterTextView(clusterItemsSize)
        val generator = MarkerIconBuilder(context)
        generator.setBackground(null)

        val rotationLayout: RotationLayout = generator.rotationLayout
        // Removes the builder's default child views, so the inflated count view is the only
        // content drawn.
        rotationLayout.removeAllViews()
        rotationLayout.addView(view)

        val rotationText = rotationLayout.findViewById<View>(R.id.text)
        // Gives the builder the TextView with id text if the inflated layout has one, and null
        // otherwise.
        generator.textView = if (rotationText is TextView) rotationText else null

        return generator.makeIcon()
    }
}
