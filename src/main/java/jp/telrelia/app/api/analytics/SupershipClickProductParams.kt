/*
 * Holds the nullable params object of a product click event; Moshi writes each field under its
 * @Json name, and type, lacking one, keeps its Kotlin name.
 */
package jp.telrelia.app.api.analytics

import com.squareup.moshi.Json

data class SupershipClickProductParams(
    @Json(name="query_id")
    val queryId:String,

    @Json(name="s4_query_id")
    val s4QueryId:String,

    @Json(name="no")
    val rank:Long, //順位

    @Json(name="item_id")
    val itemId: String,// id

    @Json(name="group_id")
    val groupId:String?,

    @Json(name="category_id")
    val categoryId:List<String>,

    @Json(name="shop_id")
    val shopId:String,

    @Json(name="ref_id")
    val refId:String,

    val type:String
)
