/*
 * Wraps a Retrofit-built review API and exposes four list queries as Singles. Three of them make
 * one API call each and pass the raw response through a nested mapping function into the model
 * classes declared below. The fourth builds the user's own review list lazily through a callable
 * that is handed this repository. Each nested class implements a model interface by returning its
 * constructor values from overriding getters, and each defines value equality and hashing over
 * every field. Lists of these classes therefore compare element by element. The disposal fields
 * share one lifecycle: dispose() empties the composite and drops the held request reference.
 */
package app.review2

import retrofit2.Retrofit as F_2
import app.callbacks4.ResponseMapper2
import app.callbacks4.ResponseMapperFunction
import app.callbacks4.ResultCastingFunction
import app.dispatch.PagingMapper
import app.dispatch.ResultFunction
import app.dispatch.ResultMappingFunction
import io.reactivex.Single
import app.result.Result
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.api.review.ReviewListApi
import jp.telrelia.app.model.filtering.FilteringConditionMapValue
import jp.telrelia.app.model.filtering.FilteringConditionParameterName
import jp.telrelia.app.model.filtering.toFieldMap
import jp.telrelia.app.model.review.ProductReviewListProductItemInterface
import jp.telrelia.app.model.review.ProductReviewListResponseInterface
import jp.telrelia.app.model.review.ReviewContentInterface
import jp.telrelia.app.model.review.ReviewListItemInterface
import jp.telrelia.app.model.review.ReviewListResponseInterface
import jp.telrelia.app.model.review.ReviewListSort
import jp.telrelia.app.model.review.ReviewListTotalCountResponseInterface
import jp.telrelia.app.model.review.ReviewOwnProductItemInterface
import jp.telrelia.app.model.review.ReviewOwnResponseInterface
import jp.telrelia.app.model.review.ReviewStatus
import org.threeten.bp.LocalDateTime

class ReviewRepository(serviceLocator: F_2) : ReviewRepository3 {
    /**
     * Retrofit.create builds the interface's implementation from its annotations. This one
     * instance is shared by every query method below.
     */
    val api : ReviewListApi = serviceLocator.create(ReviewListApi::class.java)

    /** The review list request in flight; a new one cancels it first. */
    var loadDisposable: Disposable? = null

    /** The review list's results, each with whether it was a next page. */
    val results: PublishRelay<Pair<Result<ReviewListResponseInterface, ApiException>, Boolean>> = PublishRelay.create()

    /**
     * Holds the subscriptions to cancel together in dispose(). clear() is used there rather than
     * dispose(), so the composite still accepts new disposables afterwards.
     */
    val disposables = CompositeDisposable()

    /** Cancels the requests this repository started. */
    fun dispose() {
        disposables.clear()
        loadDisposable = null
    }

    /**
     * Reuses the review list endpoint with first argument 1 and no page or sort, sending only the
     * filter fields. The trailing cast is unchecked because of type erasure, so if the mapper
     * yields another type, the failure appears only when a subscriber reads the item.
     */
    override fun getReviewListTotalCount(criteria: Map<FilteringConditionParameterName, FilteringConditionMapValue>): Single<ReviewListTotalCountResponseInterface> {
        // getReviewList2 converts its criteria with the same extension, so both calls send filters
        // in the same form.
        val fields = criteria.toFieldMap()
        return api.getReviewList(1, null, null, fields).map (
                ResultCastingFunction(6, ResponseMapperFunction(4))
        ) as Single<ReviewListTotalCountResponseInterface>
    }

    /**
     * Immutable pair of totals with value equality. Equal objects always hash alike because both
     * methods read the same two fields.
     */
    class ReviewListTotalCountResponse(val _totalCount: Int, val _maxPage: Int) : ReviewListTotalCountResponseInterface {
        override val totalCount: Int
            get() = _totalCount
        override val maxPage: Int
            get() = _maxPage

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // The class is final, so this check admits only this exact type and equality stays
            // symmetric.
            if (other !is ReviewListTotalCountResponse) return false
            if (totalCount != other.totalCount) return false
            if (maxPage != other.maxPage) return false
            return true
        }

        override fun hashCode(): Int {
            var result = totalCount
            // For totalCount 10 and maxPage 2 the hash is 31 * 10 + 2 = 312. Swapped, it is 31 * 2
            // + 10 = 72, so field order matters.
            result = 31 * result + maxPage
            return result
        }

        override fun toString(): String {
            return "ReviewListTotalCountResponse(totalCount=$totalCount, maxPage=$maxPage)"
        }
    }

    /**
     * Same endpoint as the count query, but with first argument 0 and the caller's page and sort.
     * A null page is passed through as is, and the mapped result is cast without a runtime check.
     */
    override fun getReviewList2(page : Int?, sort : ReviewListSort, criteria: Map<FilteringConditionParameterName, FilteringConditionMapValue>) : Single<ReviewListResponseInterface> {
        return api.getReviewList(
                0,
                page,
                sort.value,
                criteria.toFieldMap()
        ).map(ResultFunction(4, PagingMapper(4))) as Single<ReviewListResponseInterface>
    }

    /**
     * Totals are nullable here, unlike in ReviewListTotalCountResponse. reviewList is the caller's
     * ArrayList itself, so later changes to that list show up in equals, hashCode and toString.
     */
    class ReviewListResponse(val _totalCount : Int?, val _maxPage : Int?, val _reviewList: ArrayList<ReviewListItemInterface>):
            ReviewListResponseInterface {
        override val reviewList: ArrayList<ReviewListItemInterface>
            get() = _reviewList
        override val totalCount: Int?
            get() = _totalCount
        override val maxPage: Int?
            get() = _maxPage

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ReviewListResponse) return false

            if (totalCount != other.totalCount) return false
            if (maxPage != other.maxPage) return false
            // ArrayList equality compares elements in order using their own equals, so two pages
            // holding the same items in another order are unequal.
            if (reviewList != other.reviewList) return false

            return true
        }

        override fun hashCode(): Int {
            // A null total hashes as 0, the same as a real 0, while equals still tells them apart,
            // which keeps the hash contract. Example: totalCount null and maxPage 3 give 31 * 0 +
            // 3 = 3, and then 31 * 3 plus the list hash.
            var result = totalCount ?: 0
            result = 31 * result + (maxPage ?: 0)
            result = 31 * result + reviewList.hashCode()
            return result
        }

        override fun toString(): String {
            return "ReviewListResponse(totalCount=$totalCount, maxPage=$maxPage, reviewList=$reviewList)"
        }
    }

    /**
     * Product row of a review list. It holds its review as the concrete ReviewContent, so its
     * equality and hash depend on that content's mutable multiSkuProductName.
     */
    class ReviewListItem(val _reviewContent: ReviewContent, val _productId: Long, val _name: String, val _mainListImage: String, val _shopId: Int,
                         val _shopName: String, val _price : Int, val _reviewCount : Int, val _favoriteFlg : Boolean) : ReviewListItemInterface {
        override val reviewContent: ReviewContent
            get() = _reviewContent
        override val productId: Long
            get() = _productId
        override val name: String
            get() = _name
        override val mainListImage: String
            get() = _mainListImage
        override val shopId: Int
            get() = _shopId
        override val shopName: String
            get() = _shopName
        override val price: Int
            get() = _price
        override val reviewCount: Int
            get() = _reviewCount
        override val favoriteFlg: Boolean
            get() = _favoriteFlg

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ReviewListItem) return false

            // Nested content is compared by value first, so two items whose reviews differ only in
            // multiSkuProductName are unequal.
            if (reviewContent != other.reviewContent) return false
            if (productId != other.productId) return false
            if (name != other.name) return false
            if (mainListImage != other.mainListImage) return false
            if (shopId != other.shopId) return false
            if (shopName != other.shopName) return false
            if (price != other.price) return false
            if (reviewCount != other.reviewCount) return false
            if (favoriteFlg != other.favoriteFlg) return false

            return true
        }

        override fun hashCode(): Int {
            var result = reviewContent.hashCode()
            result = 31 * result + productId.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + mainListImage.hashCode()
            // Int fields are added as they are, while Long, String and Boolean go through
            // hashCode. On the JVM a Boolean hashes to 1231 for true and 1237 for false.
            result = 31 * result + shopId
            result = 31 * result + shopName.hashCode()
            result = 31 * result + price
            result = 31 * result + reviewCount
            result = 31 * result + favoriteFlg.hashCode()
            return result
        }

        override fun toString(): String {
            return "ReviewListItem(reviewContent=$reviewContent, productId=$productId, name=$name, mainListImage=$mainListImage, shopId=$shopId, shopName=$shopName, price=$price, reviewCount=$reviewCount, favoriteFlg=$favoriteFlg)"
        }
    }

    /**
     * Content of one review. Every field is fixed at construction except multiSkuProductName,
     * which starts null and can be set later.
     */
    class ReviewContent(val _reviewId:Long, val _reviewTitle : String, val _comment : String, val _recommendLevel : Int, val _createDate : LocalDateTime, val _reviewerName : String): ReviewContentInterface {
        override val reviewId: Long
            get() = _reviewId
        override val reviewTitle: String
            get() = _reviewTitle
        override val comment: String
            get() = _comment
        override val recommendLevel: Int
            get() = _recommendLevel
        override val createDate: LocalDateTime
            get() = _createDate
        override val reviewerName: String
            get() = _reviewerName
        /**
         * Mutable yet part of equals and hashCode. Set it before this object, or an item holding
         * it, goes into a hash set or serves as a map key, or later lookups will miss it.
         */
        override var multiSkuProductName: String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ReviewContent) return false

            if (reviewId != other.reviewId) return false
            if (reviewTitle != other.reviewTitle) return false
            if (comment != other.comment) return false
            if (recommendLevel != other.recommendLevel) return false
            // LocalDateTime equality compares date and time down to the nanosecond, so reviews
            // differing only in fractional seconds are unequal.
            if (createDate != other.createDate) return false
            if (reviewerName != other.reviewerName) return false
            if (multiSkuProductName != other.multiSkuProductName) return false

            return true
        }

        override fun hashCode(): Int {
            var result = reviewId.hashCode()
            result = 31 * result + reviewTitle.hashCode()
            result = 31 * result + comment.hashCode()
            result = 31 * result + recommendLevel
            result = 31 * result + createDate.hashCode()
            result = 31 * result + reviewerName.hashCode()
            result = 31 * result + (multiSkuProductName?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ReviewContent(reviewId=$reviewId, reviewTitle=$reviewTitle, comment=$comment, recommendLevel=$recommendLevel, createDate=$createDate, reviewerName=$reviewerName, multiSkuProductName=$multiSkuProductName)"
        }
    }

    /**
     * Loads one page of a single product's reviews, passing a null page to the API as is. Like the
     * other list queries, the mapped result is cast without a runtime check.
     */
    override fun getProductReviewList(page:Int?, productId:Long): Single<ProductReviewListResponseInterface> {
        return api.getProductReviewList(page, productId).map (
            ResultMappingFunction(8, ResponseMapper2(5))
        ) as Single<ProductReviewListResponseInterface>

    }

    /**
     * The product is held as the concrete ProductReviewListProductItem and the reviews through the
     * interface type. List equality therefore depends on whichever ReviewContentInterface
     * implementations the mapper produced.
     */
    class ProductReviewListResponse(val _totalCount : Int, val _maxPage : Int, val _product: ProductReviewListProductItem, val _reviewList: List<ReviewContentInterface> ) : ProductReviewListResponseInterface {
        override val totalCount: Int
            get() = _totalCount
        override val maxPage: Int
            get() = _maxPage
        override val product: ProductReviewListProductItem
            get() = _product
        override val reviewList: List<ReviewContentInterface>
            get() = _reviewList

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ProductReviewListResponse) return false
            if (totalCount != other.totalCount) return false
            if (maxPage != other.maxPage) return false
            if (product != other.product) return false
            if (reviewList != other.reviewList) return false

            return true
        }

        override fun hashCode(): Int {
            // Uses the same fold by 31 as the other classes. Product and list hashes come from
            // their own hashCode, so the result changes if the list or a review's mutable name
            // changes.
            var result = totalCount
            result = 31 * result + maxPage
            result = 31 * result + product.hashCode()
            result = 31 * result + reviewList.hashCode()
            return result
        }

        override fun toString(): String {
            return "ProductReviewListResponse(totalCount=$totalCount, maxPage=$maxPage, product=$product, reviewList=$reviewList)"
        }
    }

    /**
     * Product header for a product's review page. Its two Double ratings need special handling in
     * equals, and categoryNameList is the caller's ArrayList, compared element by element in
     * order.
     */
    class ProductReviewListProductItem(
            val _productId : Long,
            val _name : String,
            val _mainListImage : String,
            val _shopId : Int,
            val _shopName : String,
            val _price : Int,
            val _reviewLevel : Double,
            val _reviewStar : Double,
            val _partnerName : String,
            val _favoriteFlg : Boolean,
            val _multiSkuFlg : Boolean,
            val _categoryNameList : ArrayList<String>) : ProductReviewListProductItemInterface {

        override val productId: Long
            get() = _productId
        override val name: String
            get() = _name
        override val mainListImage: String
            get() = _mainListImage
        override val shopId: Int
            get() = _shopId
        override val shopName: String
            get() = _shopName
        override val price : Int
            get() = _price
        override val reviewLevel: Double
            get() = _reviewLevel
        override val reviewStar: Double
            get() = _reviewStar
        override val partnerName: String
            get() = _partnerName
        override val favoriteFlg: Boolean
            get() = _favoriteFlg
        override val multiSkuFlg: Boolean
            get() = _multiSkuFlg
        override val categoryNameList: ArrayList<String>
            get() = _categoryNameList

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ProductReviewListProductItem) return false
            if (productId != other.productId) return false
            if (name != other.name) return false
            if (mainListImage != other.mainListImage) return false
            if (shopId != other.shopId) return false
            if (shopName != other.shopName) return false
            if (price != other.price) return false
            // compareTo is used because the plain comparison of Doubles treats NaN as unequal to
            // itself and 0.0 as equal to -0.0. With compareTo, two NaN ratings are equal and 0.0
            // differs from -0.0. This matches Double.hashCode below, so equal objects always hash
            // alike.
            if (reviewLevel.compareTo(other.reviewLevel) != 0) return false
            if (reviewStar.compareTo(other.reviewStar) != 0) return false
            if (partnerName != other.partnerName) return false
            if (favoriteFlg != other.favoriteFlg) return false
            if (multiSkuFlg != other.multiSkuFlg) return false
            if (categoryNameList != other.categoryNameList) return false
            return true
        }

        override fun hashCode(): Int {
            var result = productId.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + mainListImage.hashCode()
            result = 31 * result + shopId
            result = 31 * result + shopName.hashCode()
            result = 31 * result + price
            result = 31 * result + reviewLevel.hashCode()
            result = 31 * result + reviewStar.hashCode()
            result = 31 * result + partnerName.hashCode()
            result = 31 * result + favoriteFlg.hashCode()
            result = 31 * result + multiSkuFlg.hashCode()
            result = 31 * result + categoryNameList.hashCode()
            return result
        }

        override fun toString(): String {
            return "ProductReviewListProductItem(productId=$productId, name=$name, mainListImage=$mainListImage, shopId=$shopId, shopName=$shopName, price=$price, reviewLevel=$reviewLevel, reviewStar=$reviewStar, partnerName=$partnerName, favoriteFlg=$favoriteFlg, multiSkuFlg=$multiSkuFlg, categoryNameList=$categoryNameList)"
        }
    }


    /**
     * Single.defer calls the callable afresh for each subscriber and subscribes to the Single it
     * returns, so the work starts at subscription time and runs once per subscription. Here sort
     * is a raw nullable String, unlike the ReviewListSort taken by getReviewList2.
     */
    override fun getOwnReviewList(page : Int?, sort : String?) : Single<ReviewOwnResponseInterface> {
        return Single.defer(OwnReviewCallable(this,page,sort))
    }

    /**
     * The constructor takes the list first and the totals after it, while equals and hashCode
     * start with the totals.
     */
    class ReviewOwnResponse(val _reviewList: ArrayList<ReviewOwnProductItemInterface>, val _totalCount : Int, val _maxPage : Int):ReviewOwnResponseInterface {
        override val reviewList: ArrayList<ReviewOwnProductItemInterface>
            get() = _reviewList
        override val totalCount: Int
            get() = _totalCount
        override val maxPage: Int
            get() = _maxPage

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ReviewOwnResponse) return false

            if (totalCount != other.totalCount) return false
            if (maxPage != other.maxPage) return false
            // Element order counts here as well, because reviewList is compared with ArrayList
            // equality.
            if (reviewList != other.reviewList) return false

            return true
        }

        override fun hashCode(): Int {
            var result1 = totalCount
            result1 = 31 * result1 + maxPage
            result1 = 31 * result1 + reviewList.hashCode()
            return result1
        }

        override fun toString(): String {
            return "ReviewOwnResponse(totalCount=$totalCount, maxPage=$maxPage, reviewList=$reviewList)"
        }
    }

    /**
     * One item of the user's own reviews. reviewContent and reviewStatus may be null, and
     * orderDetailId is part of equality, so the same product bought in two orders gives two
     * unequal items.
     */
    class ReviewOwnProductItem(val _reviewContent: ReviewContent?, val _reviewStatus : ReviewStatus?, val _productId : Long, val _name : String, val _mainListImage : String, val _shopId: Int, val _shopName : String, val _orderDetailId : Long, val _price : Int, val _favoriteFlg : Boolean): ReviewOwnProductItemInterface {
        override val reviewContent: ReviewContent?
            get() = _reviewContent
        override val reviewStatus: ReviewStatus?
            get() = _reviewStatus
        override val productId: Long
            get() = _productId
        override val name: String
            get() = _name
        override val mainListImage: String
            get() = _mainListImage
        override val shopId: Int
            get() = _shopId
        override val shopName: String
            get() = _shopName
        override val orderDetailId: Long
            get() = _orderDetailId
        override val price: Int
            get() = _price
        override val favoriteFlg: Boolean
            get() = _favoriteFlg

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ReviewOwnProductItem) return false

            if (reviewContent != other.reviewContent) return false
            if (reviewStatus != other.reviewStatus) return false
            if (productId != other.productId) return false
            if (name != other.name) return false
            if (mainListImage != other.mainListImage) return false
            if (shopId != other.shopId) return false
            if (shopName != other.shopName) return false
            if (orderDetailId != other.orderDetailId) return false
            if (price != other.price) return false
            if (favoriteFlg != other.favoriteFlg) return false

            return true
        }

        override fun hashCode(): Int {
            // A null content or status hashes as 0 before the other fields are folded in. Example:
            // both null and productId 5 give 0, then 31 * 0 + 0 = 0, then 31 * 0 + 5 = 5 after the
            // third step.
            var result1 = reviewContent?.hashCode() ?: 0
            result1 = 31 * result1 + (reviewStatus?.hashCode() ?: 0)
            result1 = 31 * result1 + productId.hashCode()
            result1 = 31 * result1 + name.hashCode()
            result1 = 31 * result1 + mainListImage.hashCode()
            result1 = 31 * result1 + shopId
            result1 = 31 * result1 + shopName.hashCode()
            result1 = 31 * result1 + orderDetailId.hashCode()
            result1 = 31 * result1 + price
            result1 = 31 * result1 + favoriteFlg.hashCode()
            return result1
        }

        override fun toString(): String {
            return "ReviewOwnProductItem(reviewContent=$reviewContent, reviewStatus=$reviewStatus, productId=$productId, name=$name, mainListImage=$mainListImage, shopId=$shopId, shopName=$shopName, orderDetailId=$orderDetailId, price=$price, favoriteFlg=$favoriteFlg)"
        }
    }
}
