/*
 * Models a tree of filter options, each bound to one parameter name, and checks depth-first
 * whether an option or any descendant is selected.
 */
package jp.telrelia.app.model.filtering

interface FilteringConditionItemInterface {
    /**
     * A null list is treated as empty, so the item acts as a leaf.
     */
    val children: List<FilteringConditionItemInterface>?

    val name: String
    val value: String
    val parameterName: FilteringConditionParameterName

    val count: Int?

    fun isSelectingSelfOrChild(conditionMap: FilteringConditionMap): Boolean {
        // 自分にヒットする条件が見つかったら、もう子要素の精査などはせずにtrue
        if (conditionMap[parameterName]?.value == value) {
            return true
        }

        // children経由で指定されるObjectがあれば、chain的にtrue/falseを返却
        return (children ?: listOf()).any { it.isSelectingSelfOrChild(conditionMap) }
    }
}
