/*
 * Abstract binding for a layout with one RecyclerView and two bindable values, a
 * FilterListFragment and a FilteringViewModel, kept in public fields that a subclass sets through
 * the abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.filtering.FilteringViewModel;
import app.filtering2.FilterListFragment;

public abstract class RecyclerBinding3 extends androidx.databinding.ViewDataBinding {
    public final static int defaultFlags = 0;
    public final RecyclerView recyclerView;
    public FilterListFragment item;
    public FilteringViewModel state;

    public RecyclerBinding3(final androidx.databinding.DataBindingComponent dataBindingComponent, final View view, final RecyclerView recyclerView) {
        // Requests one observable local field slot from ViewDataBinding.
        super(dataBindingComponent, view, 1);
        this.recyclerView = recyclerView;
    }

    public abstract void setItem(final FilterListFragment listItem);

    public abstract void setState(final FilteringViewModel listState);
}
