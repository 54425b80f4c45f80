package app.dialog;

import jp.telrelia.app.ui.donationhistory.other.detail.DonationHistoryOtherDetailActivity;

/** Injects the other-donation detail screen; ComponentInjector (kind 1) calls it once a context exists. */
public interface DonationHistoryOtherDetailInjector {
    void injectDonationHistoryOtherDetailActivity(DonationHistoryOtherDetailActivity activity);
}
