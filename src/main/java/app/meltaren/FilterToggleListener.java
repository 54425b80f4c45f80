package app.meltaren;

import android.view.View;

public final class FilterToggleListener implements View.OnClickListener {
    public final MeltaRenFragment fragment;

    public FilterToggleListener(final MeltaRenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Each tap clears the activity view model first, as the other listeners do.
        fragment.getActivityViewModel().clear();

        final MeltaRenViewModel viewModel = fragment.getViewModel();
        // Only the pin visibility flag is inverted from the current item; the other arguments go
        // straight to copy.
        final MeltaRenViewItem viewItem = MeltaRenViewItem.copy(viewModel.getViewItem(), null, 0, false, false, false, !viewModel.getViewItem().isShownElectronicCertificatePin, false, false, false, false, 991);

        viewModel.viewItemRelay.accept(viewItem);
    }
}
