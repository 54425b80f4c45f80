/*
 * On every edit, sends the field's whole current text, wrapped in Base64Text, to the view model as
 * the electronic certificate PIN input; the before and after hooks do nothing.
 */
package app.meltaren;

import app.mapper.Base64Text;

import android.text.Editable;
import android.text.TextWatcher;

public final class HintTextWatcher implements TextWatcher {
    public final MeltaRenFragment fragment;

    public HintTextWatcher(final MeltaRenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any edit extends the one-stop session first, like the query watcher.
        fragment.getActivityViewModel().refreshSessionTimeout();

        final MeltaRenViewModel viewModel = fragment.getViewModel();
        // String.valueOf turns a null sequence into the text "null" rather than passing null on.
        final String query = String.valueOf(s);

        // Unlike QueryTextWatcher, this watcher leaves the view item untouched and only stores the
        // input.
        viewModel.setElectronicCertificatePinInput(new Base64Text(query));
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
