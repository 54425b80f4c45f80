package app.api2;

import io.reactivex.Completable;
import io.reactivex.Single;

import com.gojuno.koptional.Optional;

import jp.telrelia.app.model.onestop.OneStopTermResponseInterface;
import jp.telrelia.app.model.onestop.OneStopTermUpdateDateInterface;

public interface OneStopTermApi2 {
    Completable saveTerm(OneStopTermResponseInterface termResponse);
    /**
     * The date comes wrapped in Optional rather than as a bare value.
     */
    Single<Optional<OneStopTermUpdateDateInterface>> getTermUpdateDate();
    Completable clearTerm();
}
