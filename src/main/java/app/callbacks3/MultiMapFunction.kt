/*
 * Maps values in streams to other shapes, with the mapping chosen by kind. These include building
 * a reviews banner, wrapping badge and success results, turning optional home tabs into tab items,
 * parsing banner JSON into recommend items, negating flags, and unwrapping results.
 */
package app.callbacks3

import app.api.flow.ApiResultState
import app.functions.HomeTabItem
import app.eldeza.result.EldeZaResult.IndexSuccess
import app.api.mapper.ApiResult.LongResult
import com.gojuno.koptional.Optional as Event
import app.result.Result
import app.callbacks4.ScreenItem.ReviewProductItem
import com.squareup.moshi.Moshi
import jp.telrelia.app.api.favorite.RecommendResponse
import jp.telrelia.app.api.favorite.StringToLongAdapter
import jp.telrelia.app.model.badge.BadgeResponseInterface
import jp.telrelia.app.model.favorite.RecommendItemInterface
import jp.telrelia.app.model.home.HomeTab
import jp.telrelia.app.model.review.ReviewOwnProductItemInterface

@Suppress("UNCHECKED_CAST")
class MultiMapFunction(private val kind: Int) : Function1<Any, Any?> {
    override fun invoke(it: Any): Any? = when (kind) {
        // An empty list still gives a banner, with empty content and session id.
        0 -> {  it as List<RtoasterRecommendResponse>
            val item = it.firstOrNull()
            BannerItem(
                bannerType = BannerType.REVIEWS_BANNER,
                content = item?.content ?: "",
                sessionId = item?.sessionId ?: "",
                locationUrl = null
            )
        }
        1 -> { it as BadgeResponseInterface; ApiResultState.BadgeSuccess(it) }
        // A null list gives no tabs, while an empty list gives the single Empty marker, so the two
        // cases stay apart downstream.
        2 -> { val (tabs) = it as Event<List<HomeTab>?>
            when {
                tabs == null -> emptyList<HomeTabItem>()
                tabs.isEmpty() -> listOf(HomeTabItem.Empty)
                else -> tabs.map { HomeTabItem.Content(it) }
            }
        }
        3 -> { it as List<BannerItem>; it.map {
            // Each banner's content is parsed as RecommendItem JSON with a freshly built Moshi,
            // and the banner's sessionId is copied onto the parsed item.
            Moshi.Builder()
                .add(StringToLongAdapter())
                .add(com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory())
                .build()
                .adapter(RecommendResponse.RecommendItem::class.java)
                .fromJson(it.content)?.also { contentItem ->
                    contentItem.sessionId = it.sessionId
                } as RecommendItemInterface }
        }
        4 -> { it as Pair<HomeTab, Unit>; it.first }
        // Any input is wrapped unchanged in Result.Success.
        5 -> Result.Success(it)
        6 -> { it as Boolean; !it }
        // The input is ignored and null is returned.
        7 -> null
        8 -> { it as LongResult; it.result }
        9 -> { it as IndexSuccess; it.result }
        // Only the flag is kept, inverted: (5, true) maps to false.
        10 -> { it as Pair<Long, Boolean>; !it.second }
        else -> { it as ReviewOwnProductItemInterface; ReviewProductItem(it) }
    }
}
