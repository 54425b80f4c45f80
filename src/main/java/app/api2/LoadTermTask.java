package app.api2;

import io.reactivex.Single;

import java.util.concurrent.Callable;

import jp.telrelia.app.util.Preference;

import app.proto.util.ConfigValueProvider;

public final class LoadTermTask implements Callable {

    @Override
    public final Object call() {
        Preference preference = Preference.INSTANCE;
        // Reads the value that SaveTermUpdateDateTask writes, from the same slot 14.
        String termDate = (String) Preference.lastAcceptedOneStopTermUpdatedDate$delegate.getValue(preference, Preference.$$delegatedProperties[14]);
        OneStopTermRepository.TermUpdateDate termObj;
        // If no date was ever saved, the read gives null and null is passed to toOptional.
        if (termDate != null) {
            termObj = new OneStopTermRepository.TermUpdateDate(termDate);
        } else {
            termObj = null;
        }
        return Single.just(ConfigValueProvider.toOptional(termObj));
    }
}
