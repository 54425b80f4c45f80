/*
 * Area search item usable by map clustering. Its lat and lng form the cluster position, and its
 * children are narrowed to area items.
 */
package jp.telrelia.app.model.search

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

interface SearchConditionItemByAreaInterface : SearchConditionItemInterface, ClusterItem {
    /**
     * 子項目
     */
    override val children: List<SearchConditionItemByAreaInterface>?

    /**
     * 緯度
     */
    val lat: Double

    /**
     * 経度
     */
    val lng: Double

    /**
     * 箇所名称を含む詳細地域フラグ
     */
    val detailFlg: Boolean

    // ClusterItem

    override fun getPosition(): LatLng = LatLng(lat, lng)

    /**
     * Clustered markers get neither title nor snippet from these items.
     */
    override fun getTitle(): String? = null

    override fun getSnippet(): String? = null

}
