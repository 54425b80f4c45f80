/*
 * Status check emits a Boolean for a policy and a list of application ids, while the update only
 * signals completion or error.
 */
package app.api2;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import jp.telrelia.app.model.onestop.OneStopApplicationStatus;

public interface OneStopApplicationStatusApi {
    Single<Boolean> checkApplicationStatus(String policy, List<Long> applications);

    Completable updateApplicationStatus(String customerType, long applicationStatus, OneStopApplicationStatus status);
}
