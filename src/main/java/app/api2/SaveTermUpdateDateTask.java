/*
 * Callable that stores the held term response's update date in Preference, then returns an already
 * completed Completable.
 */
package app.api2;

import io.reactivex.Completable;

import java.util.concurrent.Callable;

import jp.telrelia.app.model.onestop.OneStopTermResponseInterface;
import jp.telrelia.app.util.Preference;

public final class SaveTermUpdateDateTask implements Callable {

    public final OneStopTermResponseInterface term;

    public SaveTermUpdateDateTask(OneStopTermResponseInterface term) {
        this.term = term;
    }

    @Override
    public final Object call() {
        Preference preference = Preference.INSTANCE;
        // A null term fails here with NullPointerException when call runs, since the constructor
        // accepts it unchecked.
        String updateDate = this.term.getUpdateDate();
        // The same property LoadTermTask reads.
        preference.setLastAcceptedOneStopTermUpdatedDate(updateDate);
        return Completable.complete();
    }
}
