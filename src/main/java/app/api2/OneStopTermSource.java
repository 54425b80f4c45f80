/*
 * Single-method source that emits one term response through RxJava.
 */
package app.api2;

import io.reactivex.Single;

import jp.telrelia.app.model.onestop.OneStopTermResponseInterface;

public interface OneStopTermSource {
    Single<OneStopTermResponseInterface> getTerm();
}
