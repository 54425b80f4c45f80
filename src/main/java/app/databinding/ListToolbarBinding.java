/*
 * Abstract binding for a list screen layout: the constructor keeps the root ConstraintLayout, a
 * title TextView, an ImageButton and a RecyclerView in final fields and tracks no observable
 * fields. It holds no bindable values. inflate builds it from its layout resource without a
 * parent, leaving the caller to attach the root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListToolbarBinding
        extends androidx.databinding.ViewDataBinding
{
    public final ConstraintLayout rootLayout;
    public final TextView titleView;
    public final ImageButton backButton;
    public final RecyclerView recyclerView;

    public ListToolbarBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final ConstraintLayout rootLayout, final TextView titleView, final ImageButton backButton, final RecyclerView recyclerView) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
    }

    public static ListToolbarBinding inflate(android.view.LayoutInflater inflater) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, jp.telrelia.app.R.layout.activity_atokara_menu, null, false);
    }
}
