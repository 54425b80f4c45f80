package app.api2;

import io.reactivex.Completable;
import io.reactivex.Single;

import event.Event;

import jp.telrelia.app.model.onestop.OneStopTermResponseInterface;
import jp.telrelia.app.model.onestop.OneStopTermUpdateDateInterface;

public interface OneStopTermApi2 {
    Completable saveTerm(OneStopTermResponseInterface termResponse);
    /**
     * The date comes wrapped in Event rather than as a bare value.
     */
    Single<Event<OneStopTermUpdateDateInterface>> getTermUpdateDate();
    Completable clearTerm();
}
