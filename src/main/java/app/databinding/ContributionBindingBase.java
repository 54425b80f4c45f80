package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import app.functions.ContributeItem;

/**
 * Base of the home summary card's status section (view_home_contribution_status_progress,
 * HomeContributionBinding): the summary list binding whose four rows are the status cells
 * (contribute, receive, request, review) and whose footer is the user row, under the card's names;
 * the summary item is the contribute cell's progress.
 */
public abstract class ContributionBindingBase extends ListBinding {
    public final ContributionStatusBinding contributeCell;
    public final ContributionStatusBinding receiveCell;
    public final ContributionStatusBinding requestCell;
    public final ContributionStatusBinding reviewCell;
    public final SpinnerBinding userItem;
    public final LinearLayout cellsLayout;
    public ContributeItem progress;

    public ContributionBindingBase(DataBindingComponent bindingComponent, View root, ContributionStatusBinding contributeCell,
            LinearLayout statusLayout, ContributionStatusBinding receiveCell, ContributionStatusBinding requestCell,
            ContributionStatusBinding reviewCell, SpinnerBinding userItem) {
        super(bindingComponent, root, contributeCell, statusLayout, receiveCell, requestCell, reviewCell, userItem);
        this.contributeCell = contributeCell;
        this.receiveCell = receiveCell;
        this.requestCell = requestCell;
        this.reviewCell = reviewCell;
        this.userItem = userItem;
        this.cellsLayout = statusLayout;
    }

    public abstract void setProgress(ContributeItem progress);

    @Override
    public void setSummary(ContributeItem item) {
        setProgress(item);
    }
}
