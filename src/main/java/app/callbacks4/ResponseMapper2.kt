/*
 * Converts one response or state value into another, and the integer type fixed at construction
 * picks the conversion. Each branch casts its input to the one class it expects, so a type and
 * input that don't match throw ClassCastException. Most branches read or wrap a single field. The
 * donation and product review branches build new list items or response objects from API models.
 */
package app.callbacks4

import com.gojuno.koptional.Optional as Event
import com.gojuno.koptional.toOptional
import app.flux.CountActions
import app.cache2.LoyaltyRatingState
import app.search.action.SearchConditionAction
import app.review2.ReviewRepository
import donation.ui.DonationHistoryItem
import jp.telrelia.app.api.error.ApiUnknownError
import jp.telrelia.app.api.review.ProductReviewListApiResponse
import jp.telrelia.app.model.donationhistory.OtherDonationHistoryListPaging
import jp.telrelia.app.model.registration.RegistrationResponseInterface
import jp.telrelia.app.model.review.ProductReviewListPaging
import jp.telrelia.app.model.review.ReviewListPaging
import jp.telrelia.app.model.review.ReviewListTotalCountResponseInterface

/**
 * type is a val, so one instance applies the same conversion to every value it is given.
 */
internal class ResponseMapper2(val type: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(responseHolder: Any?): Any? {
        return when(type) {
            0 -> {
                val b = (responseHolder as Boolean)
                !b
            }
            1 -> {
                val paging = (responseHolder as ProductReviewListPaging)
                paging.hasErrorOnPaging
            }
            2 -> {
                // An empty Optional gives null here, which becomes an empty list rather than an
                // error. Otherwise the nested itemsList is flattened in order, and each element is
                // wrapped as a donation history item.
                val (paging) = (responseHolder as Event<OtherDonationHistoryListPaging?>)
                (paging?.itemsList ?: emptyList())
                        .flatten()
                        .map{ DonationHistoryItem.OtherDonationHistoryItem(it) }
            }
            3 -> {
                val (pagingHolder, reviewListTotalCountResponse2) = (responseHolder as Pair<ReviewListPaging?, ReviewListTotalCountResponseInterface?>)
                // The paging's count is used when there is one. Otherwise the separate count
                // response fills in, so a null paging and a response count of 12 give 12. When
                // neither has a count, the result is an empty Optional.
                val totalCount = pagingHolder?.totalCount ?: reviewListTotalCountResponse2?.totalCount

                totalCount.toOptional()
            }
            4 -> {
                ((responseHolder as RegistrationResponseInterface).attestationLimit)
            }
            5 -> {
                val response = (responseHolder as ProductReviewListApiResponse)
                // A null result and a null detail both end up here as null, and the else branch
                // below turns that into an exception.
                val result = response.result?.detail

                if (result != null) {
                    // A null multiSkuFlg is stored as false, and a null category list becomes an
                    // empty ArrayList of category names.
                    val productItem = ReviewRepository.ProductReviewListProductItem(
                        _productId = result.productId,
                        _name = result.name,
                        _mainListImage = result.mainListImage,
                        _shopId = result.shopId,
                        _shopName = result.shopName,
                        _price = result.price,
                        _reviewLevel = result.reviewLevel,
                        _reviewStar = result.reviewStar,
                        _partnerName = result.partnerName,
                        _favoriteFlg = result.favoriteFlg,
                        _multiSkuFlg = result.multiSkuFlg ?: false,
                          _categoryNameList = ArrayList(result.categoryList?.map { it.categoryName }?: emptyList())
                    )
                    // Counts, paging limits and the review list come straight from the detail
                    // without conversion.
                    ReviewRepository.ProductReviewListResponse(
                        _totalCount = result.totalCount,
                        _maxPage = result.maxPage,
                        _product = productItem,
                        _reviewList = result.reviewList
                    )
                } else {
                    throw ApiUnknownError("no result")
                }
            }
            6 -> {
                val countHolder = (responseHolder as CountActions.CountHolder)
                // A null held value becomes an empty Optional instead of a bare null.
                countHolder.value.toOptional()
            }
            7 -> {
                val success = (responseHolder as LoyaltyRatingState.Success)
                success.result
            }
            else -> {
                // Every type outside 0 to 7, negative values included, lands in this branch.
                val holder = (responseHolder as SearchConditionAction.SetShipResult)
                holder.result
            }
        }
    }

}
