/*
 * Abstract binding for a review posting form with a recycler view and a navigation top bar. It
 * holds a view model and a fragment as variables, which abstract setters assign. It declares one
 * observed local field, and the getters return the stored fields directly.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import jp.telrelia.app.view.NavigationItemTopBar;

import app.belrora.BelroRaFragment;
import review.BelroRaViewModel;

public abstract class TopBarRecyclerBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public BelroRaViewModel mProduct;

    public BelroRaFragment mOrder;

    public final RecyclerView recyclerView;

    public final NavigationItemTopBar topBar;

    static {
        DEFAULT_VALUE = 0;
    }

    public TopBarRecyclerBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
                                 RecyclerView recyclerView, NavigationItemTopBar topBar) {
        super(_bindingComponent, _root, 1);
        this.recyclerView = recyclerView;
        this.topBar = topBar;
    }

    public static TopBarRecyclerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, jp.telrelia.app.R.layout.fragment_review_posting_form, root, attachToRoot);
    }

    public BelroRaFragment getOrder() { return mOrder; }

    public BelroRaViewModel getProduct() { return mProduct; }

    /** Enables the top bar's post button while the form is valid. */
    public void setEnable(boolean enable) { topBar.getRightNavigationButton().setEnabled(enable); }

    public abstract void setOrder(BelroRaFragment order);

    public abstract void setProduct(BelroRaViewModel product);

}
