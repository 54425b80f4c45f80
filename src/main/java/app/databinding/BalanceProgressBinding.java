/*
 * Declares the values and views of a balance card: a progress bar, an included SpinnerBinding, and
 * five bound values that implementations store and apply. One local field is declared.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import app.functions.ContributeItem;
import app.functions.DeductionSummary;
import app.functions.ListenerBinder;

public abstract class BalanceProgressBinding extends androidx.databinding.ViewDataBinding {
    public Boolean isLoading;
    public Boolean amountVisible;
    public DeductionSummary summary;
    public String title;
    public ContributeItem item;
    public final ProgressBar progressBar;
    public final SpinnerBinding balanceCell;

    public BalanceProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ProgressBar progressBar,
            SpinnerBinding balanceCell) {
        super(bindingComponent, root, 1);
        this.progressBar = progressBar;
        this.balanceCell = balanceCell;
    }

    public abstract void setItem(ContributeItem item);

    public abstract void setIsLoading(Boolean isLoading);

    public abstract void setAmountVisible(Boolean amountVisible);

    /**
     * Accepts a ListenerBinder although the field holds a DeductionSummary, so an implementation
     * must narrow the argument; BalanceProgressBindingImpl casts it.
     */
    public abstract void setSummary(ListenerBinder summary);

    public abstract void setTitle(String title);
}
