/*
 * Declares the binding for the fragment_search_condition layout, exposing a progress bar, a
 * recycler view, a constraint-layout root and an image view, with no variables. The static inflate
 * goes through DataBindingUtil, which creates the concrete binding for that layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LoadingListBinding extends ViewDataBinding
{
    public static final int defaultFlag;
    public final ImageView imageView;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootLayout;

    public LoadingListBinding(final DataBindingComponent dataBindingComponent, final View view, final ProgressBar progressBar, final RecyclerView recyclerView, final ConstraintLayout rootLayout, final ImageView imageView) {
        // With 0 observed fields none of the four views is watched; they are only stored for
        // callers to reach.
        super(dataBindingComponent, view, 0);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.imageView = imageView;
    }

    static {
        defaultFlag = 0;
    }

    public static LoadingListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // root only supplies layout parameters; the inflated view is added to it only when
        // attachToRoot is true.
        return androidx.databinding.DataBindingUtil.inflate(inflater, jp.telrelia.app.R.layout.fragment_search_condition, root, attachToRoot);
    }
}
