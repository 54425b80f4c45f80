package app.searchhistory

import io.reactivex.Completable
import io.reactivex.Single
import jp.telrelia.app.model.search.condition.SearchCondition
import jp.telrelia.app.model.search.condition.SearchHistory

/** Where the search history is kept: read newest first, add a keyword or a whole condition, clear all. */
interface SearchHistorySource {
    fun loadHistory(): Single<List<SearchHistory>>
    fun saveKeyword(queryString: String): Completable
    fun clearHistory(): Completable
    fun saveCondition(searchCondition: SearchCondition): Completable
    fun getAll(): Single<List<SearchHistory>> = loadHistory()
    /** Removes the history saved under this query string. */
    fun delete(queryString: String): Completable
}
