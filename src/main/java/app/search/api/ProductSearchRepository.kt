/*
 * Runs a product search by flattening a SearchCondition into the query arguments of a
 * Retrofit-created ProductSearchApi, with id lists turned into strings by toConditionIdString,
 * then maps each response through a ProductSearchResultMapper built with the same user id.
 */
package app.search.api

import io.reactivex.Single
import java.util.regex.Pattern
import jp.telrelia.app.api.search.result.ProductSearchApi
import jp.telrelia.app.model.search.condition.SearchCondition
import jp.telrelia.app.model.search.condition.toConditionIdString
import jp.telrelia.app.model.search.result.ProductSearchResponseInterface
import retrofit2.Retrofit as ServiceLocator

class ProductSearchRepository(serviceLocator: ServiceLocator)
	: ProductSearchApi2 {
	private val api: ProductSearchApi = serviceLocator.create(ProductSearchApi::class.java)

	override fun search(
		condition: SearchCondition,
		page: Int,
		limit: Int?,
		s4UserId: String
	): Single<ProductSearchResponseInterface> =
		api.get(
			page.toString(),
			condition.sort.typeName,
			null,
			condition.keyword?.let { keyword ->
				when {
					// A keyword with commas has them turned into plus signs and keeps its spaces,
					// so "a,b c" becomes "a+b c"; otherwise each matched space or plus becomes a
					// comma, so "red+wine" becomes "red,wine". A null keyword is sent as an empty
					// string.
					keyword.contains(",") -> keyword.replace(",", "+")
					else -> Pattern.compile("[  +]").matcher(keyword)
						.replaceAll(",")
				}
			} ?: "",
			condition.regionId.toConditionIdString(),
			condition.prefId.toConditionIdString(),
			condition.shopId.toConditionIdString(),
			condition.categoryGroupId.toConditionIdString(),
			condition.categoryId.toConditionIdString(),
			condition.priceRangeId.toConditionIdString(),
			condition.shippingTypeId.toConditionIdString(),
			condition.paymentId.toConditionIdString(),
			condition.onestopId.toConditionIdString(),
			condition.delivSelectDateSettingId.toConditionIdString(),
			condition.shippingMonthId.toConditionIdString(),
			condition.regularServiceIds.toConditionIdString(),
			condition.refId,
			condition.recommendIds.toConditionIdString(),
			s4UserId,
			limit
		).map<ProductSearchResponseInterface> { response -> ProductSearchResultMapper(s4UserId).invoke(response) as ProductSearchResponseInterface }
}
