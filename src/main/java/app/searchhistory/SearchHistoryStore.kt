/*
 * Keeps a search history in a Realm database behind the SearchHistorySource operations, each
 * returned as an Rx Single or Completable that does its work only when subscribed. Saving has one
 * path: a keyword save wraps its text in a SearchCondition and hands it to the condition saver.
 * The condition saver turns the condition into a SearchHistoryEntry with toSearchQuery, then, in
 * one transaction, deletes entries with the same queryString and inserts the new one. The entry's
 * display text is built from the names in the condition's keywords and id groups, and the same
 * named ids are also stored as lists on the entry. Saving and deleting by text open a Realm
 * through dao for each subscription, while loading and clearing are handed to
 * DonationHistoryDispatcher and DonationHistoryCompletable, which receive this store.
 */
package app.searchhistory

import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import io.reactivex.Single
import io.realm.RealmList as U_2
import app.donation.ui.DonationHistoryCompletable
import app.donation.ui.DonationHistoryDispatcher
import app.model.search.SearchCondition2
import app.model.search.SearchHistoryEntry
import app.realm.RealmStore
import jp.telrelia.app.model.search.condition.SearchCondition
import jp.telrelia.app.model.search.condition.SearchConditionId
import jp.telrelia.app.model.search.condition.SearchHistory

/**
 * The store holds no state besides dao, which the nested savers reach through their store field.
 */
class SearchHistoryStore(val dao: RealmStore) : SearchHistorySource {
    override fun loadHistory(): Single<List<SearchHistory>> {
        // The cast checks only that the emitted value is a List; its elements are not checked at
        // runtime, which is what the suppression covers, so a wrong element type would surface
        // only where an element is read. A new DonationHistoryDispatcher is built for each call
        // and given this store.
        @Suppress("UNCHECKED_CAST")
        return Single.create(DonationHistoryDispatcher(3, this)).map { it as List<SearchHistory> }
    }

    /**
     * Goes through KeywordSaveOnSubscribe, so a keyword search follows the same rule as a full
     * condition: one entry per queryString.
     */
    override fun saveKeyword(queryString: String): Completable {
        return Completable.create(KeywordSaveOnSubscribe(this, queryString))
    }

    /**
     * The clearing work lives in DonationHistoryCompletable, which gets this store;
     * Completable.create runs it once for each subscription to the returned Completable.
     */
    override fun clearHistory(): Completable {
        return Completable.create(DonationHistoryCompletable(this))
    }

    /**
     * Nothing is written until the Completable is subscribed. Subscribing twice runs the save
     * twice but still leaves one entry, because the second run deletes what the first inserted
     * before inserting again.
     */
    override fun saveCondition(searchCondition: SearchCondition): Completable {
        return Completable.create(ConditionSaveOnSubscribe(this, searchCondition))
    }

    /**
     * fromAction turns any exception from opening the Realm or from the transaction into onError.
     * It completes normally when no entry matches.
     */
    override fun delete(queryString: String): Completable = Completable.fromAction {
        // Matching is exact on queryString, so every entry with that text goes in one transaction.
        // use closes the Realm after the block, whether it returned or threw.
        dao.openRealm().getOrThrow().use { realm ->
            realm.executeTransaction { it.where(SearchHistoryEntry::class.java).equalTo("queryString", queryString).findAll().deleteAllFromRealm() }
        }
    }

    /** Saves a plain keyword search as a history entry when subscribed. */
    class KeywordSaveOnSubscribe(val store: SearchHistoryStore, val queryString: String) : CompletableOnSubscribe {
        /**
         * The condition is built from keyword = queryString alone, with other constructor
         * parameters left at their defaults. The emitter is passed straight through, so completion
         * or error comes from ConditionSaveOnSubscribe.
         */
        override fun subscribe(emitter: CompletableEmitter) =
            ConditionSaveOnSubscribe(store, SearchCondition(keyword = queryString)).subscribe(emitter)
    }

    /**
     * Saves a search condition as a history entry (newest last written) when subscribed: it takes the place of an
     * entry with the same text, and a search with no text (every gift) leaves none.
     */
    class ConditionSaveOnSubscribe(val store: SearchHistoryStore, val condition: SearchCondition) : CompletableOnSubscribe {
        /**
         * Ends each subscription with either onComplete after the write, or onError with the
         * exception that stopped it.
         */
        override fun subscribe(emitter: CompletableEmitter) {
            // Opening has its own try, so a failure to open reports the error and returns before
            // any code uses a Realm that was never obtained.
            val realm = try {
                store.dao.openRealm().getOrThrow()
            } catch (e: Exception) {
                emitter.onError(e)
                return
            }
            try {
                // The entry is built before the transaction begins, so the transaction holds only
                // the delete and the insert.
                val entry = toSearchQuery(condition)
                // executeTransaction commits when the block returns and cancels the transaction if
                // the block throws. The delete and insert therefore land together or not at all: a
                // failed insert also restores the deleted entry.
                realm.use { it.executeTransaction { r ->
                    r.where(SearchHistoryEntry::class.java).equalTo("queryString", entry.getQueryString()).findAll().deleteAllFromRealm()
                    // With no keyword and no named ids the text is empty. In that case the delete
                    // above still removes any earlier entry with empty text, and nothing is
                    // inserted.
                    if (entry.getQueryString().isNotEmpty()) r.insert(entry)
                } }
                // Reached only after use has closed the Realm, so observers are told of completion
                // once the transaction has committed.
                emitter.onComplete()
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
    }

    companion object {
        /**
         * Copies the items into a new RealmList made with the no-argument constructor, which is an
         * unmanaged list. Nulls are dropped here, though the callers below never add any.
         */
        private fun toRealmList(list: ArrayList<SearchCondition2?>): U_2<SearchCondition2> {
            val realmList = U_2<SearchCondition2>()
            realmList.addAll(list.filterNotNull())
            return realmList
        }

        /**
         * Pairs the item's conditionId with its name. An item with a null name gives null, so it
         * is left out of the stored lists, just as the name loops leave it out of the display
         * text.
         */
        private fun toConditionItem(item: SearchConditionId): SearchCondition2? {
            val name: String? = item.name
            if (name != null) {
                return SearchCondition2(item.conditionId, name)
            }
            return null
        }

        // Builds a history entry: the display text joins every condition's names with spaces.
        private fun toSearchQuery(condition: SearchCondition): SearchHistoryEntry {
            var keywords: List<String>? = condition.keywords
            // Turning an empty list into null lets filterNotNull below skip the keyword part like
            // any empty group. For example, keywords ["red", "wine"] give keywordText "red wine",
            // and an empty list gives null.
            keywords = if (condition.keywords.isEmpty()) null else keywords
            val keywordText: String?
            keywordText = if (keywords != null) {
                keywords.joinToString(" ")
            } else {
                null
            }
            // The blocks below repeat one pattern per id group: skip null items and items with a
            // null name, and join the remaining names with single spaces. When no name remains the
            // group gives null, so it adds no extra space to the text.
            val regionNames: ArrayList<String> = ArrayList<String>()
            // Example: regionId [North, null, an item whose name is null] gives regionNames
            // ["North"] and regionText "North"; with only the last two items, regionText would be
            // null.
            for (regionId in condition.regionId) if (regionId != null) {
                val name: String? = regionId.name
                if (name != null) {
                    regionNames.add(name)
                }
            }
            val regionText: String?
            regionText = if (!regionNames.isEmpty()) {
                regionNames.joinToString(" ")
            } else {
                null
            }
            // The order of these blocks does not set the order of the text; that comes from the
            // array at the end.
            val prefNames: ArrayList<String> = ArrayList<String>()
            for (prefId in condition.prefId) if (prefId != null) {
                val name: String? = prefId.name
                if (name != null) {
                    prefNames.add(name)
                }
            }
            val pref: String?
            pref = if (!prefNames.isEmpty()) {
                prefNames.joinToString(" ")
            } else {
                null
            }
            val shopNames: ArrayList<String> = ArrayList<String>()
            for (shopId in condition.shopId) if (shopId != null) {
                val name: String? = shopId.name
                if (name != null) {
                    shopNames.add(name)
                }
            }
            val shopText: String?
            shopText = if (!shopNames.isEmpty()) {
                shopNames.joinToString(" ")
            } else {
                null
            }
            // Category and category group names are collected here for the text and again below
            // for the stored lists, with the same null checks, so both hold the same named items.
            val categoryNames: ArrayList<String> = ArrayList<String>()
            for (categoryId in condition.categoryId) if (categoryId != null) {
                val name: String? = categoryId.name
                if (name != null) {
                    categoryNames.add(name)
                }
            }
            val categoryText: String?
            categoryText = if (!categoryNames.isEmpty()) {
                categoryNames.joinToString(" ")
            } else {
                null
            }
            val categoryGroupNames: ArrayList<String> = ArrayList<String>()
            for (categoryGroupId in condition.categoryGroupId) if (categoryGroupId != null) {
                val name: String? = categoryGroupId.name
                if (name != null) {
                    categoryGroupNames.add(name)
                }
            }
            val categoryGroupText: String?
            categoryGroupText = if (!categoryGroupNames.isEmpty()) {
                categoryGroupNames.joinToString(" ")
            } else {
                null
            }
            val priceRangeNames: ArrayList<String> = ArrayList<String>()
            for (priceRangeId in condition.priceRangeId) if (priceRangeId != null) {
                val name: String? = priceRangeId.name
                if (name != null) {
                    priceRangeNames.add(name)
                }
            }
            val priceRangeText: String?
            priceRangeText = if (!priceRangeNames.isEmpty()) {
                priceRangeNames.joinToString(" ")
            } else {
                null
            }
            val shippingTypeNames: ArrayList<String> = ArrayList<String>()
            for (shippingTypeId in condition.shippingTypeId) if (shippingTypeId != null) {
                val name: String? = shippingTypeId.name
                if (name != null) {
                    shippingTypeNames.add(name)
                }
            }
            val shippingTypeText: String?
            shippingTypeText = if (!shippingTypeNames.isEmpty()) {
                shippingTypeNames.joinToString(" ")
            } else {
                null
            }
            val paymentNames: ArrayList<String> = ArrayList<String>()
            for (paymentId in condition.paymentId) if (paymentId != null) {
                val name: String? = paymentId.name
                if (name != null) {
                    paymentNames.add(name)
                }
            }
            val paymentText: String?
            paymentText = if (!paymentNames.isEmpty()) {
                paymentNames.joinToString(" ")
            } else {
                null
            }
            val onestopNames: ArrayList<String> = ArrayList<String>()
            for (onestopId in condition.onestopId) if (onestopId != null) {
                val name: String? = onestopId.name
                if (name != null) {
                    onestopNames.add(name)
                }
            }
            val onestopText: String?
            onestopText = if (!onestopNames.isEmpty()) {
                onestopNames.joinToString(" ")
            } else {
                null
            }
            val delivSelectDateSettingNames: ArrayList<String> = ArrayList<String>()
            for (delivSelectDateSettingId in condition.delivSelectDateSettingId) if (delivSelectDateSettingId != null) {
                val name: String? = delivSelectDateSettingId.name
                if (name != null) {
                    delivSelectDateSettingNames.add(name)
                }
            }
            val delivSelectDateSettingText: String?
            delivSelectDateSettingText = if (!delivSelectDateSettingNames.isEmpty()) {
                delivSelectDateSettingNames.joinToString(" ")
            } else {
                null
            }
            val shippingMonthNames: ArrayList<String> = ArrayList<String>()
            for (shippingMonthId in condition.shippingMonthId) if (shippingMonthId != null) {
                val name: String? = shippingMonthId.name
                if (name != null) {
                    shippingMonthNames.add(name)
                }
            }
            val shippingMonthText: String?
            shippingMonthText = if (!shippingMonthNames.isEmpty()) {
                shippingMonthNames.joinToString(" ")
            } else {
                null
            }
            val regularServiceNames: ArrayList<String> = ArrayList<String>()
            for (regularServiceId in condition.regularServiceIds) if (regularServiceId != null) {
                val name: String? = regularServiceId.name
                if (name != null) {
                    regularServiceNames.add(name)
                }
            }
            val regularServiceText: String?
            regularServiceText = if (!regularServiceNames.isEmpty()) {
                regularServiceNames.joinToString(" ")
            } else {
                null
            }
            // The parts are joined in a fixed order: keywords first, then region, pref, shop,
            // category, categoryGroup, priceRange, shippingType, payment, onestop,
            // delivSelectDateSetting, shippingMonth and regularService. Null groups are dropped.
            // For instance "red wine", "North" and "Sake" as keyword, region and category text
            // give "red wine North Sake"; with no parts at all the result is an empty string.
            val text_: String = (
                (
                    arrayOf<String?>(
                        keywordText,
                        regionText,
                        pref,
                        shopText,
                        categoryText,
                        categoryGroupText,
                        priceRangeText,
                        shippingTypeText,
                        paymentText,
                        onestopText,
                        delivSelectDateSettingText,
                        shippingMonthText,
                        regularServiceText
                    )
                ).filterNotNull()
            ).joinToString(" ")
            // The stored keyword is condition.keyword as given, while the text above is built from
            // condition.keywords.
            val keyword: String? = condition.keyword
            // From here each id group is converted a second time, into SearchCondition2 items that
            // keep the conditionId with the name. Each list is then wrapped by toRealmList for the
            // entry.
            val categories: ArrayList<SearchCondition2?> = ArrayList<SearchCondition2?>()
            for (categoryId in condition.categoryId) {
                var searchCondition2: SearchCondition2? = null
                if (categoryId != null) {
                    searchCondition2 = toConditionItem(categoryId)
                }
                if (searchCondition2 != null) {
                    categories.add(searchCondition2)
                }
            }
            val category: U_2<SearchCondition2> = toRealmList(categories)
            val categoryGroups: ArrayList<SearchCondition2?> = ArrayList<SearchCondition2?>()
            for (categoryGroupId in condition.categoryGroupId) {
                var searchCondition2: SearchCondition2? = null
                if (categoryGroupId != null) {
                    searchCondition2 = toConditionItem(categoryGroupId)
                }
                if (searchCondition2 != null) {
                    categoryGroups.add(searchCondition2)
                }
            }
            val categoryGroup: U_2<SearchCondition2> = toRealmList(categoryGroups)
            val regions: ArrayList<SearchCondition2?> = ArrayList<SearchCondition2?>()
            for (regionId in condition.regionId) {
                var searchCondition2: SearchCondition2? = null
                if (regionId != null) {
                    searchCondition2 = toConditionItem(regionId)
                }
                if (searchCondition2 != null) {
                    regions.add(searchCondition2)
                }
            }
            // These blocks follow the order of the entry's list arguments, category,
            // categoryGroup, region and so on, not the order used in the text.
            val region: U_2<SearchCondition2> = toRealmList(regions)
            val prefs: ArrayList<SearchCondition2?> = ArrayList<SearchCondition2?>()
            for (prefId in condition.prefId) {
                var searchCondition2: SearchCondition2? =
                    null
                if (prefId != null) {
                    searchCondition2 = toConditionItem(prefId)
                }
                if (searchCondition2 != null) {
                    prefs.add(searchCondition2)
                }
            }
            val realmPref: U_2<SearchCondition2> = toRealmList(prefs)
            val shopIds: ArrayList<SearchCondition2?> = ArrayList<SearchCondition2?>()
            for (shopId in condition.shopId) {
                var searchCondition2: SearchCondition2? =
                    null
                if (shopId != null) {
                    searchCondition2 = toConditionItem(shopId)
                }
                if (searchCondition2 != null) {
                    shopIds.add(searchCondition2)
                }
            }
            val shops: U_2<SearchCondition2> = toRealmList(shopIds)
            val priceRanges: ArrayList<SearchCondition2?> = ArrayList<SearchCondition2?>()
            for (priceRangeId in condition.priceRangeId) {
                var searchCondition2: SearchCondition2? =
                    null
                if (priceRangeId != null) {
                    searchCondition2 = toConditionItem(priceRangeId)
                }
                if (searchCondition2 != null) {
                    priceRanges.add(searchCondition2)
                }
            }
            val priceRange: U_2<SearchCondition2> = toRealmList(priceRanges)
            val shippingTypes: ArrayList<SearchCondition2?> = ArrayList<SearchCondition2?>()
            for (shippingTypeId in condition.shippingTypeId) {
                var searchCondition2: SearchCondition2? =
                    null
                if (shippingTypeId != null) {
                    searchCondition2 = toConditionItem(shippingTypeId)
                }
                if (searchCondition2 != null) {
                    shippingTypes.add(searchCondition2)
                }
            }
            val shippingType: U_2<SearchCondition2> = toRealmList(shippingTypes)
            val paymentIds: ArrayList<SearchCondition2?> = ArrayList<SearchCondition2?>()
            for (paymentId in condition.paymentId) {
                var searchCondition2: SearchCondition2? =
                    null
                if (paymentId != null) {
                    searchCondition2 = toConditionItem(paymentId)
                }
                if (searchCondition2 != null) {
                    paymentIds.add(searchCondition2)
                }
            }
            val payment: U_2<SearchCondition2> = toRealmList(paymentIds)
            val onestopIds: ArrayList<SearchCondition2?> = ArrayList<SearchCondition2?>()
            for (onestopId in condition.onestopId) {
                var searchCondition2: SearchCondition2? =
                    null
                if (onestopId != null) {
                    searchCondition2 = toConditionItem(onestopId)
                }
                if (searchCondition2 != null) {
                    onestopIds.add(searchCondition2)
                }
            }
            val onestop: U_2<SearchCondition2> = toRealmList(onestopIds)
            val delivSelectDateSettingIds: ArrayList<SearchCondition2?> = ArrayList<SearchCondition2?>()
            for (delivSelectDateSettingId in condition.delivSelectDateSettingId) {
                var searchCondition2: SearchCondition2? = null
                if (delivSelectDateSettingId != null) {
                    searchCondition2 = toConditionItem(delivSelectDateSettingId)
                }
                if (searchCondition2 != null) {
                    delivSelectDateSettingIds.add(searchCondition2)
                }
            }
            val delivSelectDateSetting: U_2<SearchCondition2> = toRealmList(delivSelectDateSettingIds)
            val shippingMonthIds: ArrayList<SearchCondition2?> = ArrayList<SearchCondition2?>()
            for (shippingMonthId in condition.shippingMonthId) {
                var searchCondition2: SearchCondition2? =
                    null
                if (shippingMonthId != null) {
                    searchCondition2 = toConditionItem(shippingMonthId)
                }
                if (searchCondition2 != null) {
                    shippingMonthIds.add(searchCondition2)
                }
            }
            val shippingMonth: U_2<SearchCondition2> = toRealmList(shippingMonthIds)
            // This local list shares its name with condition.regularServiceIds, but the loop reads
            // the property through condition, so the two do not clash.
            val regularServiceIds: ArrayList<SearchCondition2?> = ArrayList<SearchCondition2?>()
            for (regularServiceId in condition.regularServiceIds) {
                var searchCondition2: SearchCondition2? =
                    null
                if (regularServiceId != null) {
                    searchCondition2 = toConditionItem(regularServiceId)
                }
                if (searchCondition2 != null) {
                    regularServiceIds.add(searchCondition2)
                }
            }
            // Any item dropped for a null name is missing from both the text and its stored list,
            // so the entry never stores a named id that its text leaves out.
            val regularServiceId: U_2<SearchCondition2> = toRealmList(regularServiceIds)
            // The argument order here must match SearchHistoryEntry's constructor. Most arguments
            // share the type U_2<SearchCondition2>, so swapping two of them still compiles but
            // stores the wrong group under the wrong field.
            return SearchHistoryEntry(
                text_,
                keyword,
                category,
                categoryGroup,
                region,
                realmPref,
                shops,
                priceRange,
                shippingType,
                payment,
                onestop,
                delivSelectDateSetting,
                shippingMonth,
                regularServiceId
            )
        }
    }
}
