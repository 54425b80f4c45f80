/*
 * Describes paged list state: itemsList holds one inner list per loaded page, and each update
 * method returns a new Self.
 */
package jp.telrelia.app.model

interface PagingInterface<ItemType, ResultType, Self : PagingInterface<ItemType, ResultType, Self>> {
    fun newFrom(result: ResultType): Self
    fun updatingFrom(result: ResultType): Self
    fun updateErrorOnPaging(): Self

    val itemsList: List<List<ItemType>>
    val hasErrorOnPaging: Boolean
    val maxPage: Int
}
