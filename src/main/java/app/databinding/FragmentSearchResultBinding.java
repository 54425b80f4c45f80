/*
 * Builds the search result screen's binding by hand, looking up each view by id when it is
 * constructed. The search bar's own binding is made from the children of the bar's layout. One
 * variable, the view model, drives the bindings. When it is a SearchViewModel, its text LiveData
 * is observed in slot 0. Every change, whether from setViewModel, the LiveData or invalidateAll,
 * sets the same flag, and each bind redoes the whole popup text. The constructor ends with
 * invalidateAll, so the first frame runs one bind even before a view model is set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.lifecycle.ViewModel;
import jp.telrelia.app.R;
import jp.telrelia.app.view.EmptySubmitSearchView;
import jp.telrelia.app.view.recyclerview.ObservableRecyclerView;

/**
 * Binding of fragment_search_result: the result screen's search bar, the information row with the
 * sort and refine buttons, the pull-to-refresh result list, the overlay and the swipe-back frame.
 * viewModel is its one variable: its text (the result count) shows in popup_text; the screen reads the other views itself.
 */
public final class FragmentSearchResultBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Not created through inflation. The constructor builds it from the views found under the
     * bar's layout.
     */
    public final SearchBarBinding searchBar;
    public final View searchResultInformation;
    public final TextView popupText;
    public final View sortButton;
    public final View filterButton;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final ObservableRecyclerView recyclerView;
    public final View overlay;
    public final FrameLayout swipeBackLayout;

    /** The pull-to-refresh layout, under the name the error callbacks use. */
    public SwipeRefreshLayout getSwipeRefresh() { return swipeRefreshLayout; }
    public ViewModel viewModel;

    public long mDirtyFlags;

    public FragmentSearchResultBinding(Object bindingComponent, View root) {
        // One observable slot, used for the view model's text LiveData.
        super(bindingComponent, root, 1);
        // The bar's root is cast to ConstraintLayout below, so the view with this id has to be
        // one; the back button and search view are looked up inside it.
        View bar = root.findViewById(R.id.result_search_bar_layout);
        this.searchBar = new SearchBarBinding2(null, bar, (ImageButton) bar.findViewById(R.id.result_back_button),
                (EmptySubmitSearchView) bar.findViewById(R.id.result_search_view), (ConstraintLayout) bar);
        this.searchResultInformation = root.findViewById(R.id.search_result_information);
        this.popupText = root.findViewById(R.id.popup_text);
        this.sortButton = root.findViewById(R.id.sort_button);
        this.filterButton = root.findViewById(R.id.filter_button);
        this.swipeRefreshLayout = root.findViewById(R.id.swipe_refresh_layout);
        this.recyclerView = root.findViewById(R.id.search_result_recycler_view);
        this.overlay = root.findViewById(R.id.result_overlay);
        this.swipeBackLayout = root.findViewById(R.id.swipe_back_layout);
        // Clears the root's layout tag and then marks the root with this binding, so that a lookup
        // of the binding from the root view finds this object.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentSearchResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // A null component means no custom binding component is used.
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_search_result, root, attachToRoot, null);
    }

    public void setViewModel(ViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    /** The result count (the view model's text) in the information row, as "N件". */
    @Override
    protected void executeBindings() {
        // The flags are cleared without being read, because there is only one kind of change and
        // each bind recomputes everything.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // For a view model of any other type, nothing is bound and popupText keeps whatever it
        // showed before.
        if (viewModel instanceof app.search.ui.SearchViewModel) {
            androidx.lifecycle.LiveData<String> text = ((app.search.ui.SearchViewModel) viewModel).getText();
            // Re-registered on every bind, so a new view model's LiveData replaces the old one in
            // slot 0.
            updateLiveDataRegistration(0, text);
            String count = text.getValue();
            // A null value empties the text. A value such as "12" is passed as the argument to
            // search_result_count_format.
            popupText.setText(count == null ? null : popupText.getResources().getString(R.string.search_result_count_format, count));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Whatever the slot or field, any observed change marks the binding dirty and asks for a
        // rebind.
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }
}
