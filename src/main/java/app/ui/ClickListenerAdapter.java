/*
 * Click listener whose action depends on caseId. One action opens the registration screen from the
 * login screen. The other toggles whether the support PIN is shown on the MeltaRen screen, by
 * publishing an updated copy of the view model's state.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.meltaren.MeltaRenFragment;
import app.meltaren.MeltaRenViewItem;
import app.meltaren.MeltaRenViewModel;

import jp.telrelia.app.ui.login.LoginActivity;
import jp.telrelia.app.ui.registration.RegistrationActivity;

public final class ClickListenerAdapter implements View.OnClickListener {
    public final int caseId;
    public final Object target;

    public ClickListenerAdapter(int caseId, Object target) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        Object target = this.target;
        // Case 0 needs a LoginActivity target and opens RegistrationActivity. Any other id needs a
        // MeltaRenFragment target, and any other target throws ClassCastException.
        switch (this.caseId) {
            case 0: {
                int i = LoginActivity.DEFAULT_FLAG;
                Context context = (LoginActivity) target;
                context.startActivity(new Intent(context, RegistrationActivity.class));
                return;
            }
            default: {
                MeltaRenFragment fragment = (MeltaRenFragment) target;
                // The one-stop session is extended before the state changes, like the screen's other listeners.
                fragment.getActivityViewModel().refreshSessionTimeout();
                MeltaRenViewModel viewModel = fragment.getViewModel();
                // The new flag is the inverse of the current one, so shown=true becomes false and
                // false becomes true on each click.
                boolean showSupportPin = !viewModel.getState().isShownSupportPin();
                MeltaRenViewItem current = viewModel.getState();
                // The copy passes every current value through unchanged except the fifth argument,
                // which carries the toggled support-PIN visibility; the order must match copy's
                // parameter order.
                MeltaRenViewItem item = current.copy(current.getSupportPin(), current.getCurrentSupportPinPosition(), current.isFocusSupportPin(), current.isFocusElectronicCertificatePin(), showSupportPin, current.isShownElectronicCertificatePin(), current.isShownSupportPinError(), current.isShownElectronicCertificatePinError(), current.isAgree(), current.getEnabledNextButton());
                // Nothing changes on screen until the new item is pushed through stateRelay to its
                // observers.
                viewModel.stateRelay.accept(item);
                return;
            }
        }
    }
}
