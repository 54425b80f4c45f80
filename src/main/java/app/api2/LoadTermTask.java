/*
 * Callable that turns the stored last-accepted term update date into a Single of Optional, holding
 * a OneStopTermUpdateDate when a date is stored.
 */
package app.api2;

import io.reactivex.Single;

import java.util.concurrent.Callable;

import jp.telrelia.app.util.Preference;

import com.gojuno.koptional.Optional;

public final class LoadTermTask implements Callable {

    @Override
    public final Object call() {
        Preference preference = Preference.INSTANCE;
        // Reads the value that SaveTermUpdateDateTask writes.
        String termDate = preference.getLastAcceptedOneStopTermUpdatedDate();
        TermUpdateStore.OneStopTermUpdateDate termObj;
        // With no stored date the Optional is empty rather than wrapping null.
        if (termDate != null) {
            termObj = new TermUpdateStore.OneStopTermUpdateDate(termDate);
        } else {
            termObj = null;
        }
        return Single.just(Optional.Companion.toOptional(termObj));
    }
}
