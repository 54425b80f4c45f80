package app.ui.fragment

/**
 * The batch-select bar of the one-stop order list: how many orders are selected, whether they can
 * be submitted, and whether the list is still loading.
 */
data class OneStopOrderBatchSelectItem(
    val selectedCount: Int,
    val submitEnabled: Boolean,
    val loading: Boolean
)
