/*
 * Product search contract returning an RxJava Single for a condition, page, nullable limit and
 * sort key.
 */
package app.search.api;

import io.reactivex.Single;

import jp.telrelia.app.model.search.condition.SearchCondition;
import jp.telrelia.app.model.search.result.ProductSearchResponseInterface;

public interface ProductSearchApi2 {
    Single<ProductSearchResponseInterface> search(SearchCondition searchCondition, int page, Integer limit, String sort);
}
