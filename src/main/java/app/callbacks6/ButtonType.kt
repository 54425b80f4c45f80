package app.callbacks6

import jp.telrelia.app.R

/**
 * The keyword screen's four category buttons (ButtonItemBinding3): its icon and title; the order is
 * the one whose ordinal picks the refine screen a button opens.
 */
enum class ButtonType(val iconRes: Int, val titleRes: Int) {
    CATEGORY(R.drawable.ic_search_keyword_category, R.string.search_refine_category),
    PRICE(R.drawable.ic_search_keyword_price, R.string.search_refine_price),
    PAYMENT(R.drawable.ic_search_keyword_payment, R.string.search_refine_payment_method),
    AREA(R.drawable.ic_search_keyword_area, R.string.search_refine_region)
}
