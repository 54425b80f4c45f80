package app.mapcluster

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.maps.android.clustering.ClusterManager
import jp.telrelia.app.model.search.SearchConditionItemByAreaInterface

/**
 * Groups the map search's areas into clusters on [map].
 */
class AreaClusterManager(context: Context, map: GoogleMap) :
    ClusterManager<SearchConditionItemByAreaInterface>(context, map)
