package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import jp.telrelia.app.R;
import jp.telrelia.app.view.EmptySubmitSearchView;

/**
 * Binding of fragment_search_keyword: the keyword screen of the search tab (search bar, history list,
 * suggestion list over it, the overlay that closes the suggestions, and the swipe-back frame).
 * hasHistory is its one variable: the history list shows only when there is history.
 */
public final class FragmentSearchKeywordBinding extends androidx.databinding.ViewDataBinding {
    public final SearchBarBinding searchBar;
    public final View overlayView;
    public final RecyclerView historyRecyclerView;
    public final RecyclerView suggestRecyclerView;
    public final FrameLayout swipeBackLayout;
    /** Opens the map search (TaggedClickListener kind 0). */
    public final android.widget.Button mapButton;
    private boolean hasHistory;

    public long mDirtyFlags;

    public FragmentSearchKeywordBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        View bar = root.findViewById(R.id.search_bar_layout);
        this.searchBar = new SearchBarBinding2(null, bar, (ImageButton) bar.findViewById(R.id.search_back_button),
                (EmptySubmitSearchView) bar.findViewById(R.id.search_keyword_view), (ConstraintLayout) bar);
        this.overlayView = root.findViewById(R.id.overlay_view);
        this.historyRecyclerView = root.findViewById(R.id.history_recycler_view);
        this.suggestRecyclerView = root.findViewById(R.id.suggest_recycler_view);
        this.swipeBackLayout = root.findViewById(R.id.swipe_back_layout);
        this.mapButton = root.findViewById(R.id.search_map_button);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentSearchKeywordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_search_keyword, root, attachToRoot, null);
    }

    public boolean getHasHistory() {
        return hasHistory;
    }

    /** Kotlin callers set it as a property (getter and setter), so a change marks the binding dirty. */
    public void setHasHistory(boolean hasHistory) {
        this.hasHistory = hasHistory;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        historyRecyclerView.setVisibility(hasHistory ? View.VISIBLE : View.GONE);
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
        return false;
    }
}
