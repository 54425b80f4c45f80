/*
 * Keeps browse dates in Realm through a RealmStore. Each method opens its own Realm, unwraps it
 * from a Kotlin Result, works with it, and passes it to n2_2.c on both the success and the failure
 * paths. clear runs a MultiCallbackAdapter write transaction. loadBrowseDates returns stored dates
 * in ascending order and returns EmptyList.a when an Exception occurs after opening.
 */
package app.storage;

import app.donation.MultiCallbackAdapter;

import app.model.search.BrowseDate;

import app.realm.RealmStore;

import com.google.android.gms.internal.measurement.n2_2;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

import kotlin.ResultKt;

import java.util.ArrayList;
import java.util.List;

public final class RealmBrowseDateStore implements BrowseDateStore
{

    /**
     * Source of Realm instances; each call opens a new one, which the method that opened it must
     * hand to n2_2.c.
     */
    public final RealmStore realmProvider;



    public RealmBrowseDateStore(final RealmStore realmProvider)
    {
        this.realmProvider = realmProvider;
    }



    @Override
    public void clear()
    {
        final Object result = realmProvider.openRealm();
        // openRealm yields a Kotlin Result value, and throwOnFailure rethrows its stored
        // exception, so an open failure propagates before any try block runs.
        ResultKt.throwOnFailure(result);
        final Realm realm = (Realm) result;
        try
        {
            // executeTransaction runs the adapter inside a write transaction, committing on
            // success and cancelling before it rethrows on an exception.
            realm.executeTransaction(new MultiCallbackAdapter(realm));
        }
        catch (final Throwable e)
        {
            // Close the realm, handing over the failure, then rethrow it.
            n2_2.c(realm, e);
            throw e;
        }
        n2_2.c(realm, null);
    }



    @Override
    public List<Long> loadBrowseDates()
    {
        final Object result = realmProvider.openRealm();
        ResultKt.throwOnFailure(result);
        final Realm realm = (Realm) result;
        try
        {
            final List<Long> browseDates;
            try
            {
                final RealmResults<BrowseDate> results = realm.where(BrowseDate.class)
                                                              .sort("browseDate", Sort.ASCENDING)
                                                              .findAll();
                // The list starts empty; the loop fills it in query order.
                browseDates = new ArrayList<>(CollectionsKt.A(results));
                for (final BrowseDate browseDate : results)
                {
                    // Sorting is done by Realm on the browseDate field, so stored values 30, 10
                    // and 20 come out as [10, 20, 30].
                    browseDates.add(browseDate.getBrowseDate());
                }
            }
            catch (final Throwable e)
            {
                // Close the realm, handing over the failure, then rethrow it.
                n2_2.c(realm, e);
                throw e;
            }
            // The dates are already copied out of RealmResults at this point, so the returned list
            // stays readable after this call.
            n2_2.c(realm, null);
            return browseDates;
        }
        catch (final Exception e)
        {
            // Any Exception from the query or the close lands here and yields EmptyList.a instead;
            // Errors still propagate, and open failures above are outside this try.
            return EmptyList.a;
        }
    }



}
