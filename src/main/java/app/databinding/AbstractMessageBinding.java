/*
 * Declares the binding for the search-tag layout, with an abstract setter for each of its two
 * variables: a search tag item and a search result fragment.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import search.SearchTagItem;
import app.search.ui.SearchResultFragment;

public abstract class AbstractMessageBinding extends ViewDataBinding
{
    public static final int defaultType;

    public AbstractMessageBinding(final Object bindingComponent, final View view, final int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    public static AbstractMessageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil inflates view_search_tag and returns its generated binding; root only
        // supplies layout parameters unless attachToRoot is true, in which case the view is also
        // added to it.
        return androidx.databinding.DataBindingUtil.inflate(inflater, jp.telrelia.app.R.layout.view_search_tag, root, attachToRoot);
    }

    public abstract void setPrimaryItem(final SearchTagItem primaryItem);

    public abstract void setSecondaryItem(final SearchResultFragment secondaryItem);

    static {
        defaultType = 0;
    }

    public SearchTagItem primaryItem;
    public SearchResultFragment secondaryItem;
}
