/*
 * Persists one past search as a Realm object. It holds the query string, an optional keyword,
 * twelve lists of SearchCondition2 (one per kind of filter) and a creation timestamp.
 * toSearchHistory turns every stored list into a plain list of SearchConditionId.
 * getConditionGroups returns the twelve lists themselves for callers that walk all filters at
 * once. Outside the class, every field is reached through its getter and setter.
 */
package app.model.search

import io.realm.RealmList
import io.realm.RealmObject
import java.util.Date
import jp.telrelia.app.model.search.condition.SearchHistory

/**
 * Every list defaults to a new empty RealmList. An entry built with no arguments therefore has
 * empty filters rather than missing ones.
 */
open class SearchHistoryEntry(

		private var queryString: String = "",

		private var keyword: String? = null,

		private var categoryId: RealmList<SearchCondition2> = RealmList<SearchCondition2>(),

		private var categoryGroupId: RealmList<SearchCondition2> = RealmList<SearchCondition2>(),

		private var regionId: RealmList<SearchCondition2> = RealmList<SearchCondition2>(),

		private var prefId: RealmList<SearchCondition2> = RealmList<SearchCondition2>(),

		private var shopId: RealmList<SearchCondition2> = RealmList<SearchCondition2>(),

		private var priceRangeId: RealmList<SearchCondition2> = RealmList<SearchCondition2>(),

		private var shippingTypeId: RealmList<SearchCondition2> = RealmList<SearchCondition2>(),

		private var paymentId: RealmList<SearchCondition2> = RealmList<SearchCondition2>(),

		private var onestopId: RealmList<SearchCondition2> = RealmList<SearchCondition2>(),

		private var delivSelectDateSettingId: RealmList<SearchCondition2> = RealmList<SearchCondition2>(),

		private var shippingMonthId: RealmList<SearchCondition2> = RealmList<SearchCondition2>(),

		private var regularServiceIds: RealmList<SearchCondition2> = RealmList<SearchCondition2>()

) : RealmObject() {

	/**
	 * Set when the object is constructed. It is not a constructor parameter, so any other
	 * timestamp has to be applied afterwards with setCreatedDate.
	 */
	private var createdDate: Date = Date()

	/**
	 * This runs after the createdDate initializer above, so setCreatedDate here keeps the
	 * construction time. Each constructor value passes through its setter in turn.
	 */
	init {
		setQueryString(queryString)
		setKeyword(keyword)
		setCategoryId(categoryId)
		setCategoryGroupId(categoryGroupId)
		setRegionId(regionId)
		setPrefId(prefId)
		setShopId(shopId)
		setPriceRangeId(priceRangeId)
		setShippingTypeId(shippingTypeId)
		setPaymentId(paymentId)
		setOnestopId(onestopId)
		setDelivSelectDateSettingId(delivSelectDateSettingId)
		setShippingMonthId(shippingMonthId)
		setRegularServiceIds(regularServiceIds)
		setCreatedDate(createdDate)
	}

	fun setOnestopId(onestopId: RealmList<SearchCondition2>) {
		this.onestopId = onestopId
	}

	fun setPaymentId(paymentId: RealmList<SearchCondition2>) {
		this.paymentId = paymentId
	}

	fun setPrefId(prefId: RealmList<SearchCondition2>) {
		this.prefId = prefId
	}

	fun setPriceRangeId(priceRangeId: RealmList<SearchCondition2>) {
		this.priceRangeId = priceRangeId
	}

	fun setQueryString(queryString: String) {
		this.queryString = queryString
	}

	fun setRegionId(regionId: RealmList<SearchCondition2>) {
		this.regionId = regionId
	}

	fun setRegularServiceIds(regularServiceIds: RealmList<SearchCondition2>) {
		this.regularServiceIds = regularServiceIds
	}

	fun setShippingMonthId(shippingMonthId: RealmList<SearchCondition2>) {
		this.shippingMonthId = shippingMonthId
	}

	fun setShippingTypeId(shippingTypeId: RealmList<SearchCondition2>) {
		this.shippingTypeId = shippingTypeId
	}

	fun setShopId(shopId: RealmList<SearchCondition2>) {
		this.shopId = shopId
	}

	/**
	 * Each list is mapped element by element, and an empty list gives an empty list. A null
	 * keyword stays null, and createdDate is not carried over. The arguments are positional, so
	 * reordering them would place one filter's conditions in another filter's slot.
	 */
	fun toSearchHistory(): SearchHistory {

		return SearchHistory(
				getQueryString(),
				getKeyword(),
				getCategoryId().map { it.toSearchConditionId() },
				getCategoryGroupId().map { it.toSearchConditionId() },
				getRegionId().map { it.toSearchConditionId() },
				getPrefId().map { it.toSearchConditionId() },
				getShopId().map { it.toSearchConditionId() },
				getPriceRangeId().map { it.toSearchConditionId() },
				getShippingTypeId().map { it.toSearchConditionId() },
				getPaymentId().map { it.toSearchConditionId() },
				getOnestopId().map { it.toSearchConditionId() },
				getDelivSelectDateSettingId().map { it.toSearchConditionId() },
				getShippingMonthId().map { it.toSearchConditionId() },
				getRegularServiceIds().map { it.toSearchConditionId() }
		)
	}

	/**
	 * Returns the twelve condition lists in the same order toSearchHistory uses, without the query
	 * string or keyword. Each element is whatever the matching getter returns, not a list built
	 * here.
	 */
	fun getConditionGroups(): List<RealmList<SearchCondition2>> {
		return listOf(
				getCategoryId(),
				getCategoryGroupId(),
				getRegionId(),
				getPrefId(),
				getShopId(),
				getPriceRangeId(),
				getShippingTypeId(),
				getPaymentId(),
				getOnestopId(),
				getDelivSelectDateSettingId(),
				getShippingMonthId(),
				getRegularServiceIds()
		)
	}

	fun getCategoryGroupId(): RealmList<SearchCondition2> {
		return categoryGroupId
	}

	fun getCategoryId(): RealmList<SearchCondition2> {
		return categoryId
	}

	fun getCreatedDate(): Date {
		return createdDate
	}

	fun getDelivSelectDateSettingId(): RealmList<SearchCondition2> {
		return delivSelectDateSettingId
	}

	/**
	 * This may be null. By contrast, queryString defaults to an empty string.
	 */
	fun getKeyword(): String? {
		return keyword
	}

	fun getOnestopId(): RealmList<SearchCondition2> {
		return onestopId
	}

	fun getPaymentId(): RealmList<SearchCondition2> {
		return paymentId
	}

	fun getPrefId(): RealmList<SearchCondition2> {
		return prefId
	}

	fun getPriceRangeId(): RealmList<SearchCondition2> {
		return priceRangeId
	}

	fun getQueryString(): String {
		return queryString
	}

	fun getRegionId(): RealmList<SearchCondition2> {
		return regionId
	}

	fun getRegularServiceIds(): RealmList<SearchCondition2> {
		return regularServiceIds
	}

	fun getShippingMonthId(): RealmList<SearchCondition2> {
		return shippingMonthId
	}

	fun getShippingTypeId(): RealmList<SearchCondition2> {
		return shippingTypeId
	}

	fun getShopId(): RealmList<SearchCondition2> {
		return shopId
	}

	fun setCategoryGroupId(categoryGroupId: RealmList<SearchCondition2>) {
		this.categoryGroupId = categoryGroupId
	}

	fun setCategoryId(categoryId: RealmList<SearchCondition2>) {
		this.categoryId = categoryId
	}

	/**
	 * Apart from the init block, this is the only place in the class that changes createdDate.
	 */
	fun setCreatedDate(createdDate: Date) {
		this.createdDate = createdDate
	}

	fun setDelivSelectDateSettingId(delivSelectDateSettingId: RealmList<SearchCondition2>) {
		this.delivSelectDateSettingId = delivSelectDateSettingId
	}

	fun setKeyword(keyword: String?) {
		this.keyword = keyword
	}
}
