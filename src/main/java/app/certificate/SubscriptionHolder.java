package app.certificate;

import app.certificate2.DonationCertificateApi;

import app.flux3.ActionRelay;
import app.flux3.BaseActionCreator;

import io.reactivex.disposables.Disposable;

/**
 * Keeps the relay and certificate API passed at construction.
 */
public final class SubscriptionHolder extends BaseActionCreator
{

    public final ActionRelay source;

    public final DonationCertificateApi scheduler;

    /**
     * Starts null; the constructor assigns only source and scheduler.
     */
    public Disposable disposable;



    public SubscriptionHolder(final ActionRelay source, final DonationCertificateApi scheduler)
    {
        this.source = source;
        this.scheduler = scheduler;
    }

}
