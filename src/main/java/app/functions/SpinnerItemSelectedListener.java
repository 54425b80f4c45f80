/*
 * Copies the fragment's current selection into its selection LiveData each time the spinner
 * selection changes; clearing the selection changes nothing.
 */
package app.functions;

import android.view.View;
import android.widget.AdapterView;

public final class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener
{
    public final DeductionSummary fragment;

    public SpinnerItemSelectedListener(DeductionSummary fragment) {
        this.fragment = fragment;
    }

    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        DeductionSummary owner = this.fragment;
        // Reads the selection from the fragment rather than using position, and setValue requires
        // the main thread.
        owner.getSelectionLiveData().setValue(owner.getSelection());
    }

    public final void onNothingSelected(AdapterView parent) {
    }
}
