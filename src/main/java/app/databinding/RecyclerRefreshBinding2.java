/*
 * Abstract binding for a product review list: a RecyclerView inside a SwipeRefreshLayout, plus a
 * ProductReviewViewModel variable with a getter and an abstract setter.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.dispatch.ProductReviewViewModel;

public abstract class RecyclerRefreshBinding2 extends androidx.databinding.ViewDataBinding {
    public static final int sDefaultFlag;
    public ProductReviewViewModel mReviewList;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;

    static {
        sDefaultFlag = 0;
    }

    public RecyclerRefreshBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                   RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        // Reserves two observed-field slots for implementations to register into.
        super(bindingComponent, root, 2);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public static RecyclerRefreshBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil inflates fragment_product_review_list and returns the binding generated
        // for that layout. attachToRoot has the usual LayoutInflater meaning.
        return androidx.databinding.DataBindingUtil.inflate(inflater, jp.telrelia.app.R.layout.fragment_product_review_list, root, attachToRoot);
    }

    public ProductReviewViewModel getReviewList() {
        return mReviewList;
    }

    public abstract void setReviewList(ProductReviewViewModel reviewList);
}
