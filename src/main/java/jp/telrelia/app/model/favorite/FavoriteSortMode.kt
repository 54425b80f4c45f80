/*
 * Enumerates favorite sort orders, each with a numeric id, a request string and a label resource;
 * lookups by id or by string fall back to NEW.
 */
package jp.telrelia.app.model.favorite

import android.content.Context
import androidx.annotation.StringRes
import jp.telrelia.app.R

enum class FavoriteSortMode(val id: Int, val requestParam: String, @StringRes val dialogItemRes: Int) {
    NEW(0, "new", R.string.favorite_sort_mode_after_registration),
    PRI_LOW(1, "pri_low", R.string.favorite_sort_mode_low_price),
    PRI_HIGH(2, "pri_high", R.string.favorite_sort_mode_high_price);

    companion object {
        /**
         * An unknown id, e.g. 7, yields NEW rather than null or an exception; typeOf behaves the
         * same for strings.
         */
        fun idOf(id: Int): FavoriteSortMode = FavoriteSortMode.values().firstOrNull { it.id == id }
                ?: NEW

        fun typeOf(requestParam: String): FavoriteSortMode = FavoriteSortMode.values().firstOrNull { it.requestParam == requestParam }
                ?: NEW

        /**
         * Labels come out in NEW, PRI_LOW, PRI_HIGH order, so index i matches the mode whose id is
         * i.
         */
        fun getDialogItemArray(context: Context): Array<String> = arrayOf(
                context.getString(NEW.dialogItemRes),
                context.getString(PRI_LOW.dialogItemRes),
                context.getString(PRI_HIGH.dialogItemRes))
    }
}
