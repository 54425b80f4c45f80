/*
 * Runs when an activity's context becomes available and injects that activity's fields. The kind
 * value picks the activity class, the injector interface and the inject method. Each branch reads
 * the activity's own injected flag, sets it, fetches the generated component and casts that
 * component to the matching injector.
 */
package app.dialog;

import app.donation.viewmodel.BaseDonationHistoryActivity;
import app.calendar.listeners.ZenneRoViewModel;
import app.favorites.FavoriteListInjector;
import app.favorites.InjectableActivity;
import jp.telrelia.app.ui.common.DeepLinkReceiverActivity;
import jp.telrelia.app.ui.donationhistory.other.detail.DonationHistoryOtherDetailActivity;
import jp.telrelia.app.ui.favorite.FavoriteListActivity;

/**
 * Injects dependencies into one of two activity types, chosen by kind. The activity must be of
 * the type that kind expects, or the casts throw ClassCastException.
 */
public final class ComponentInjector implements androidx.activity.contextaware.OnContextAvailableListener {
    /**
     * Chooses the branch in onContextAvailable; GeneratedComponentActivity passes 0 from its
     * constructor.
     */
    public final int kind;

    /**
     * Held as BaseActivity and cast per branch, so it must also be every concrete type the chosen
     * branch casts to.
     */
    public final BaseActivity activity;

    public ComponentInjector(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        // Kind 0 is the deep-link receiver, 1 the other-donation detail, and any other value (2) the favorite list.
        switch (this.kind) {
            // Kind 1 casts to BaseDonationHistoryActivity and later to
            // DonationHistoryOtherDetailActivity, so the activity must be both.
            case 1:
                BaseDonationHistoryActivity baseDonationHistoryActivity = (BaseDonationHistoryActivity) this.activity;
                if (!baseDonationHistoryActivity.injected) {
                    // The flag is set before the component is fetched, so if fetching or injecting
                    // throws, a later call does not retry.
                    baseDonationHistoryActivity.injected = true;
                    // This throws ClassCastException unless the generated component implements
                    // DonationHistoryOtherDetailInjector.
                    DonationHistoryOtherDetailInjector detailInjector = (DonationHistoryOtherDetailInjector) baseDonationHistoryActivity.generatedComponent();
                    detailInjector.injectDonationHistoryOtherDetailActivity((DonationHistoryOtherDetailActivity) baseDonationHistoryActivity);
                }
                return;
            case 0:
                // Kind 0 requires a GeneratedComponentActivity that is also a
                // DeepLinkReceiverActivity, and a component implementing DeepLinkInjector.
                GeneratedComponentActivity generatedComponentActivity = (GeneratedComponentActivity) this.activity;
                // The injected flag makes repeated calls inject only once.
                if (!generatedComponentActivity.injected) {
                    generatedComponentActivity.injected = true;
                    DeepLinkInjector deepLinkInjector = (DeepLinkInjector) generatedComponentActivity.generatedComponent();
                    DeepLinkReceiverActivity deepLinkReceiverActivity = (DeepLinkReceiverActivity) generatedComponentActivity;
                    deepLinkInjector.injectDeepLink(deepLinkReceiverActivity);
                }
                return;
            default:
                // Any kind other than 0 or 1, for example 2 or -1, reaches this branch and needs
                // an InjectableActivity that is a FavoriteListActivity.
                InjectableActivity injectableActivity = (InjectableActivity) this.activity;
                if (!injectableActivity.injected) {
                    injectableActivity.injected = true;
                    FavoriteListInjector favoriteListInjector = (FavoriteListInjector) injectableActivity.generatedComponent();
                    FavoriteListActivity favoriteListActivity = (FavoriteListActivity) injectableActivity;
                    favoriteListInjector.inject(favoriteListActivity);
                }
                return;
        }
    }
}
