/*
 * Abstract binding for a search screen layout that embeds two included bindings, a ToolbarBinding3
 * and a ButtonRowBinding. Beside them it holds four ConstraintLayout sections, an
 * EmptySubmitSearchView and a retry Button. It has no bindable values of its own, and
 * SearchFragmentBinding passes the binding work on to the two includes. inflate builds it from its
 * layout resource with no parent.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.telrelia.app.view.EmptySubmitSearchView;

public abstract class ContentSearchBinding extends androidx.databinding.ViewDataBinding {
    public final ToolbarBinding3 appBarBinding;
    public final ButtonRowBinding headerBinding;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout listLayout;
    public final ConstraintLayout emptyLayout;
    public final EmptySubmitSearchView searchView;
    /** The search bar under the name the Atokara screen's listeners use. */
    public EmptySubmitSearchView getAtokaraSearchBar() { return searchView; }
    public final Button retryButton;
    public final ConstraintLayout footerLayout;

    public ContentSearchBinding(final androidx.databinding.DataBindingComponent dataBindingComponent, final View view, final ToolbarBinding3 appBarBinding, final ButtonRowBinding headerBinding, final ConstraintLayout contentLayout, final ConstraintLayout listLayout, final ConstraintLayout emptyLayout, final EmptySubmitSearchView searchView, final Button retryButton, final ConstraintLayout footerLayout) {
        // Two observable local fields, one per included binding;
        // SearchFragmentBinding.onFieldChange receives the ButtonRowBinding as id 0 and the
        // ToolbarBinding3 as id 1.
        super(dataBindingComponent, view, 2);
        this.appBarBinding = appBarBinding;
        this.headerBinding = headerBinding;
        this.contentLayout = contentLayout;
        this.listLayout = listLayout;
        this.emptyLayout = emptyLayout;
        this.searchView = searchView;
        this.retryButton = retryButton;
        this.footerLayout = footerLayout;
    }

    public static ContentSearchBinding inflate(android.view.LayoutInflater inflater) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, jp.telrelia.app.R.layout.activity_atokara, null, false);
    }
}
