/*
 * Abstract binding for a layout that includes an app bar, exposed as contentView; the constructor
 * stores that nested binding after passing the component and root view up.
 */
package app.databinding;

import android.view.View;

/**
 * Holds the included app bar binding, with 1 as the third super argument.
 */
public abstract class ContentBinding extends androidx.databinding.ViewDataBinding {
    public final ToolbarButtonBinding contentView;

    public ContentBinding(androidx.databinding.DataBindingComponent bindingComponent,
                          View root, ToolbarButtonBinding contentView) {
        super(bindingComponent, root, 1);
        this.contentView = contentView;
    }

    /**
     * Inflates with no parent and no attaching, so the caller must add the returned root view
     * itself.
     */
    public static ContentBinding inflate(android.view.LayoutInflater inflater) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, jp.telrelia.app.R.layout.activity_review_list_filtering, null, false);
    }

}
