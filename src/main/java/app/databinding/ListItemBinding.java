/*
 * Abstract binding for a screen with a recycler view, a top bar and one view-model variable.
 * setViewModel is left to a subclass, getViewModel returns whatever that subclass stored in
 * mViewModel, and inflate creates the binding from its layout resource.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.telrelia.app.view.NavigationItemTopBar;
import app.callbacks2.ReviewRegistrationFragment;

public abstract class ListItemBinding extends ViewDataBinding {

    public abstract void setViewModel(ReviewRegistrationFragment viewModel);

    public ReviewRegistrationFragment getViewModel() {
        // Returns null until a subclass's setViewModel stores a value.
        return mViewModel;
    }

    public static ListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, jp.telrelia.app.R.layout.fragment_review_posting_confirmation, root, attachToRoot);
    }

    public final static int NO_ID = 0;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final jp.telrelia.app.view.NavigationItemTopBar topBar;
    public ReviewRegistrationFragment mViewModel;

    public ListItemBinding(DataBindingComponent _bindingComponent, View _root
        , RecyclerView recyclerView, NavigationItemTopBar topBar
    ) {
        // Zero observed fields: the view model is a plain field with no observer registration.
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
        this.topBar = topBar;
    }
}
