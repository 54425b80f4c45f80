/*
 * On each text change, extends the one-stop session and stores the whole text, wrapped in
 * Base64Text, as the support PIN input. It then pushes a new view item with the raw text and a
 * position capped at three.
 */
package app.meltaren;

import app.mapper.Base64Text;

import android.text.Editable;
import android.text.TextWatcher;

public final class QueryTextWatcher implements TextWatcher {
    public final MeltaRenFragment fragment;

    public QueryTextWatcher(final MeltaRenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // onTextChanged also fires for deletions, so removing characters extends the session too.
        fragment.getActivityViewModel().refreshSessionTimeout();

        final MeltaRenViewModel viewModel = fragment.getViewModel();
        final String query = String.valueOf(s);

        // The encoded input is stored before the new view item is published, while the view item
        // itself keeps the plain query text.
        viewModel.setSupportPinInput(new Base64Text(query));

        final MeltaRenViewItem current = viewModel.getViewItem();
        // Math.min caps the position at 3: "12" gives 2, "12345" gives 3 and empty text gives 0.
        // The other eight fields are copied unchanged in copy's positional order.
        final MeltaRenViewItem viewItem = current.copy(query, Math.min(3, query.length()), current.isFocusSupportPin(), current.isFocusElectronicCertificatePin(), current.isShownSupportPin(), current.isShownElectronicCertificatePin(), current.isShownSupportPinError(), current.isShownElectronicCertificatePinError(), current.isAgree(), current.getEnabledNextButton());
        viewModel.getViewItemSubject().accept(viewItem);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
