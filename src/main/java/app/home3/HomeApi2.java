/*
 * Fetches the home response as a single-emission RxJava stream, given one string argument.
 */
package app.home3;

import io.reactivex.Single;

import jp.telrelia.app.model.home.HomeResponseInterface;

public interface HomeApi2 {

    Single<HomeResponseInterface> fetchHome(String lastChecked);

}
