/*
 * On a click, rebuilds the view model's current view item with isShownElectronicCertificatePin
 * inverted and every other field carried over, then pushes it into the view item subject.
 */
package app.meltaren;

import android.view.View;

public final class FilterToggleListener implements View.OnClickListener {
    public final MeltaRenFragment fragment;

    public FilterToggleListener(final MeltaRenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Each tap extends the one-stop session first, as the other listeners do.
        fragment.getActivityViewModel().refreshSessionTimeout();

        final MeltaRenViewModel viewModel = fragment.getViewModel();
        final MeltaRenViewItem current = viewModel.getViewItem();
        // copy takes all ten fields by position and only the sixth is negated, so true becomes
        // false and the next tap restores it. Reordering the arguments would silently swap fields.
        final MeltaRenViewItem viewItem = current.copy(current.getSupportPin(), current.getCurrentSupportPinPosition(), current.isFocusSupportPin(), current.isFocusElectronicCertificatePin(), current.isShownSupportPin(), !current.isShownElectronicCertificatePin(), current.isShownSupportPinError(), current.isShownElectronicCertificatePinError(), current.isAgree(), current.getEnabledNextButton());

        viewModel.getViewItemSubject().accept(viewItem);
    }
}
