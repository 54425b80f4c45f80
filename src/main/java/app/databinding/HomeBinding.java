/*
 * Abstract binding exposing the views of a screen with an included search bar, a header and
 * footer, a pull-to-refresh list, and empty, error and loading layouts. It also holds the
 * SearchViewModel filter and a loading variable. Subclasses supply setFilter() and refresh().
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.search.ui.SearchViewModel;
import jp.telrelia.app.view.recyclerview.ObservableRecyclerView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class HomeBinding extends ViewDataBinding {

    public abstract void setFilter(SearchViewModel item);

    public abstract void refresh();

    /**
     * Always 0, set once in the static block.
     */
    public static final int itemCount;

    static {
        itemCount = 0;
    }

    public SearchViewModel filter;
    /**
     * No abstract setter is declared for loading here.
     */
    public Boolean loading;
    public final ConstraintLayout emptyLayout;
    public final TextView emptyText;
    public final LinearLayout footerLayout;
    public final LinearLayout headerLayout;
    public final ImageView errorIcon;
    public final TextView errorText;
    public final ConstraintLayout errorLayout;
    public final ConstraintLayout searchContainer;
    public final ObservableRecyclerView resultList;
    public final SwipeRefreshLayout refreshLayout;
    public final SearchBarBinding searchBar;
    public final LinearLayout loadingLayout;

    /**
     * The parameters follow a different order from the fields, and several share a type (three
     * LinearLayouts, three ConstraintLayouts, two TextViews), so a caller can swap them without a
     * compile error.
     */
    public HomeBinding(DataBindingComponent _bindingComponent, View _root, SearchBarBinding searchBar, LinearLayout headerLayout, ConstraintLayout searchContainer, ConstraintLayout emptyLayout, TextView emptyText, SwipeRefreshLayout refreshLayout, ObservableRecyclerView resultList, LinearLayout footerLayout, ConstraintLayout errorLayout, TextView errorText, ImageView errorIcon, LinearLayout loadingLayout) {
        // Eight local observable fields are registered for a subclass's onFieldChange().
        super(_bindingComponent, _root, 8);
        this.searchBar = searchBar;
        this.headerLayout = headerLayout;
        this.searchContainer = searchContainer;
        this.emptyLayout = emptyLayout;
        this.emptyText = emptyText;
        this.refreshLayout = refreshLayout;
        this.resultList = resultList;
        this.footerLayout = footerLayout;
        this.errorLayout = errorLayout;
        this.errorText = errorText;
        this.errorIcon = errorIcon;
        this.loadingLayout = loadingLayout;
    }
}
