/*
 * Checks or clears a status selected by an int code.
 */
package app.api2;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface OneStopStatusApi2 {
    Single<Boolean> checkStatus(int status);
    Completable clearStatus(int status);

}
