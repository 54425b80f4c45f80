/*
 * Converts one API payload into a screen-level value, with the constructor's type choosing the
 * conversion. Recommendations become an action, paging data becomes ranked product rows and detail
 * errors become validation errors. Pairs and wrapped results are unwrapped, order lists are
 * checked for duplicates, and form items become review rows.
 */
package app.api

import app.common.ValueHolder
import app.eldeza.result.EldeZaResult
import app.presentation.ReviewFormRow
import app.productlist.ProductListItem
import app.result.Result

import jp.telrelia.app.api.error.ApiStatusCodeError
import jp.telrelia.app.api.password.reissue.PasswordInitConfirmValidationError
import jp.telrelia.app.model.favorite.RecommendItemInterface
import jp.telrelia.app.model.form.FormItemInterface
import jp.telrelia.app.model.form.BelroRaFormItem
import jp.telrelia.app.model.onestop.OneStopOrderListResponseInterface
import jp.telrelia.app.model.product.ProductListPaging

/**
 * The type is fixed per instance, so every call on an instance takes the same branch. Its input
 * must match that branch, or the cast throws.
 */
internal class ListMapper(
    private val type: Int,
) : (Any?) -> Any? {

    override fun invoke(p: Any?): Any? {
        return when (type) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val p2 = p as List<RecommendItemInterface?>
                ActionResult.RecommendationsResult(p2)
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val item = p as ValueHolder<ProductListPaging?>
                val paging = item.component1()
                // A null paging, or a paging whose itemsList is null, yields an empty list rather
                // than null.
                if (paging != null) {
                    // Rank numbers start at 1 and are only given to the first 100 items.
                    paging.itemsList?.flatten()
                        ?.mapIndexed { index, productListItemInterface ->
                            val number = if (paging.isRankingVisible && index < 100) {
                                // Indices run over the flattened list, so ranks continue across
                                // inner lists. Index 0 becomes rank 1 and index 99 rank 100. Index
                                // 100 onward gets null, and so does every item when ranking is
                                // hidden.
                                index + 1
                            } else {
                                null
                            }
                            ProductListItem.ProductItem(productListItemInterface, number)
                        } ?: emptyList()
                } else {
                    emptyList()
                }
            }
            2 -> {
                val p2 = p as ApiStatusCodeError.ApiDetailError<*>
                // Only validation errors are rebuilt from the detail. Any other error is returned
                // as the inner error itself, so the two paths return different types.
                if (p2.error is ApiStatusCodeError.Validation) {
                    PasswordInitConfirmValidationError.build(p2.detail)
                } else {
                    p2.error
                }
            }
            3 -> {
                val first = p as Pair<*, *>
                // Only the first element is kept and must be a Result or null. The second element
                // is ignored.
                first.first as Result<*, *>?
            }
            4 -> {
                val r = p as EldeZaResult.Wrapped
                r.value
            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val obj = p as Pair<OneStopOrderListResponseInterface, *>
                // Gives true if at least one order is marked duplicated. An empty order list gives
                // false.
                obj.first.orderList.any { it.onestopStatus.isDuplicated }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val byType = (p as List<BelroRaFormItem>).mapNotNull { formItem ->
                    when (formItem) {
                        is FormItemInterface.TextInputSingleLine -> {
                            ReviewFormRow.TextSingleLineItem(formItem)
                        }
                        is FormItemInterface.TextInputMultiLine -> {
                            ReviewFormRow.TextMultiLineItem(formItem)
                        }
                        is FormItemInterface.Selection -> {
                            ReviewFormRow.SelectionItem(formItem)
                        }
                        else -> {
                            // mapNotNull drops form items of any other kind, so the returned list
                            // can be shorter than the input.
                            null
                        }
                    }
                }
                byType
            }
        }
    }
}
