/*
 * Fetches certificate information for a year through DonationCertificateApi and dispatches the
 * result to an ActionRelay. Only one fetch is live at a time, because each call disposes the
 * subscription left by the previous one before starting its own.
 */
package app.certificate;

import app.certificate2.DonationCertificateApi;

import app.flux3.ActionRelay;
import app.flux3.BaseActionCreator;

import io.reactivex.disposables.Disposable;

public final class SubscriptionHolder extends BaseActionCreator
{

    public final ActionRelay source;

    public final DonationCertificateApi scheduler;

    public Disposable disposable;



    public SubscriptionHolder(final ActionRelay source, final DonationCertificateApi scheduler)
    {
        this.source = source;
        this.scheduler = scheduler;
    }

    /** Fetches the year's certificate information and dispatches the outcome as DonationCertificateState.Success. */
    public void fetch(String year) {
        // Disposing the earlier request first means only the latest year's response reaches the
        // relay; an older request that is still pending is dropped.
        if (disposable != null) {
            disposable.dispose();
        }
        // With no observeOn, both callbacks run on the thread that emits, which is the io
        // scheduler. Errors are not rethrown: they are wrapped as Result.Failure via
        // ApiException.Companion.of and dispatched in the same state type as a success.
        disposable = scheduler.fetchInformation(year)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(result -> source.dispatch(new DonationCertificateState.Success(new app.result.Result.Success<>(result))),
                        error -> source.dispatch(new DonationCertificateState.Success(
                                new app.result.Result.Failure<>(jp.telrelia.app.api.error.ApiException.Companion.of(error)))));
    }

}
