package search

import jp.telrelia.app.model.search.SearchConditionRefineType

/**
 * Orders search tags by where their refine type stands in [order]; a type missing from it sorts
 * first. Tags of one type keep their order, since sortedWith is stable.
 */
class SearchTagComparator(private val order: List<SearchConditionRefineType?>) : Comparator<SearchTagItem> {
    override fun compare(a: SearchTagItem, b: SearchTagItem): Int =
        order.indexOf(a.type).compareTo(order.indexOf(b.type))
}
