/*
 * Pairs each search sort order with a type name string and a string resource used as its label in
 * a selection dialog.
 */
package jp.telrelia.app.model.search.result

import android.content.Context
import androidx.annotation.StringRes
import jp.telrelia.app.R

enum class SearchSortOrder(val typeName: String, @StringRes val dialogItemRes: Int) {
    UNSPECIFIED("unspecified", R.string.SEARCH_SORT_ORDER_UNSPECIFIED),
    NEW("new", R.string.SEARCH_SORT_ORDER_NEW),
    REVIEW_COUNT("rev_cnt", R.string.SEARCH_SORT_ORDER_REVIEW_COUNT),
    REVIEW_EVALUATION("rev_eval", R.string.SEARCH_SORT_ORDER_REVIEW_EVAL),
    PRICE_HIGH("pri_high", R.string.SEARCH_SORT_ORDER_PRICE_HIGH),
    PRICE_LOW("pri_low", R.string.SEARCH_SORT_ORDER_PRICE_LOW);

    companion object {
        /**
         * An unknown or empty name falls back to UNSPECIFIED instead of failing.
         */
        fun getSortOrder(typeName: String): SearchSortOrder {
            return entries.firstOrNull { it.typeName == typeName } ?: UNSPECIFIED
        }

        /**
         * Labels follow declaration order, so dialog index i matches entries[i]. Reordering the
         * constants changes which order an index selects.
         */
        fun getDialogItemArray(context: Context): Array<String> {
            return entries.map {
                context.getString(it.dialogItemRes)
            }.toTypedArray()
        }
    }
}
