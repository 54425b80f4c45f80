package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.functions.DeductionSummary;

/**
 * One status cell of the home summary card (view_home_contribution_status_cell): the progress row
 * under the names the card's binding (HomeContributionBinding) sets it by: the cell's task state is
 * its action, its label its title, and the card's loading flag its loading.
 */
public abstract class ContributionStatusBinding extends ProgressRowBinding {

    public ContributionStatusBinding(DataBindingComponent bindingComponent, View root,
            ImageView imageView, TextView titleView, ProgressBar progressBar, TextView statusView) {
        super(bindingComponent, root, imageView, titleView, progressBar, statusView);
    }

    public void setTaskState(DeductionSummary.ReturnTaskState taskState) {
        setAction(taskState);
    }

    public void setLabel(String label) {
        setTitle(label);
    }

    public void setEnabled(Boolean enabled) {
        setLoading(enabled);
    }
}
