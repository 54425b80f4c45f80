/*
 * Holds several unrelated mappings behind one function type, chosen by index. They cover paging
 * availability, donation-history items, a log call, review-list conversion, Optional wrapping of a
 * state value and an error-type test. Each branch casts p1 to its own expected type, so a wrong
 * input type throws.
 */
package app.dispatch

import app.convert.OptionalConverter
import donation.ui.DonationHistoryItem
import app.flux.FluxState
import logging.Logger as Logger2
import com.gojuno.koptional.Optional
import app.reviewlist.ReviewListModels
import jp.telrelia.app.api.donationhistory.DonationHistoryPostingValidationError
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.api.error.ApiUnknownError
import jp.telrelia.app.api.review.ReviewListApiResponse
import jp.telrelia.app.model.donationhistory.TelreliaDonationHistoryListPaging
import jp.telrelia.app.model.isPagingAvailable
import jp.telrelia.app.model.review.ProductReviewListPaging

// Mapping selected by [index].
class PagingMapper(
  val index: Int,
) : Function1<Any?, Any?> {
  @Suppress("UNCHECKED_CAST")
  override operator fun invoke(p1: Any?): Any? = when (index) {
    0 -> (p1 as ProductReviewListPaging).isPagingAvailable
    1 -> {
      // The destructuring takes the Optional's value, so None or a null itemsList gives an empty
      // list. Nested lists are flattened into one list, and an entry becomes a ticket item only
      // when ticketFlg is exactly true.
      val (paging) = p1 as Optional<TelreliaDonationHistoryListPaging?>
      (paging?.itemsList ?: emptyList()).flatten().map {
        if (it.ticketFlg == true) DonationHistoryItem.TicketDonationHistoryItem(it) else DonationHistoryItem.TelreliaDonationHistoryItem(it)
      }
    }
    2 -> {
      Logger2.log("\u8868\u793aAPI\u6210\u529f")
      Unit
    }
    // Index 3 ignores its input and returns Unit.
    3 -> Unit
    4 -> {
      // A response with no result or no detail throws ApiUnknownError instead of giving an empty
      // response.
      val detail = (p1 as ReviewListApiResponse).result?.detail
        ?: throw ApiUnknownError("no result")
      // Each review keeps its list order and becomes an Item that holds a nested Review plus
      // product and shop fields, while totalCount and maxPage are passed through unchanged.
      ReviewListModels.Response(
        detail.totalCount,
        detail.maxPage,
        detail.reviewList.map { item ->
          ReviewListModels.Item(
            ReviewListModels.Review(
              item.reviewId,
              item.reviewTitle,
              item.comment,
              item.recommendLevel,
              item.createDate,
              item.reviewerName,
            ),
            item.productId,
            item.name,
            item.mainListImage,
            item.shopId,
            item.shopName,
            item.price,
            item.reviewCount,
            item.favoriteFlg,
          )
        },
      )
    }
    // Takes the value out of a FluxState.Value and wraps it again through OptionalConverter.
    5 -> OptionalConverter.wrap((p1 as FluxState.Value<*>).value)
    else -> (p1 as ApiException) !is DonationHistoryPostingValidationError
  }
}
