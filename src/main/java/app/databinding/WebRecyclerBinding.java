/*
 * Abstract binding pairing an ObservableRecyclerView with a WebView and one
 * HomeProductListViewModel variable, mAdapter, which a subclass's setViewModel writes.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import app.home.ui.HomeProductListViewModel;
import jp.telrelia.app.view.recyclerview.ObservableRecyclerView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class WebRecyclerBinding extends ViewDataBinding {
    public final ObservableRecyclerView recyclerView;
    public final WebView webView;
    public HomeProductListViewModel mAdapter;

    public WebRecyclerBinding(DataBindingComponent bindingComponent, View root,
            ObservableRecyclerView recyclerView,
            WebView webView)
    {
        // 1 reserves a single observable slot, which WebViewScreenBinding uses for the model's
        // product list state.
        super(bindingComponent, root, 1);
        this.recyclerView = recyclerView;
        this.webView = webView;
    }

    public abstract void setViewModel(HomeProductListViewModel adapter);
}
