/*
 * Fetches the detail of one shop by its numeric id as an RxJava Single that emits one
 * ShopDetailInterface or an error.
 */
package app.shopdetail2;

import io.reactivex.Single;

import jp.telrelia.app.model.shopdetail.ShopDetailInterface;

public interface ShopDetailSource {

    Single<ShopDetailInterface> fetch(long id);
}
