/*
 * Abstract binding for a cell layout whose only referenced view is a FlexboxLayout, kept in
 * flexbox; inflate() builds it through DataBindingUtil with the caller's parent and attach flag.
 */
package app.databinding;

import android.view.View;

import com.google.android.flexbox.FlexboxLayout;

public abstract class FlexLayoutBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;
    public final FlexboxLayout flexbox;

    public static FlexLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, jp.telrelia.app.R.layout.view_search_result_tag_cell_item, root, attachToRoot);
    }

    public FlexLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, FlexboxLayout flexboxLayout) {
        // Zero local fields: nothing in this binding is observed for changes.
        super(bindingComponent, root, 0);
        this.flexbox = flexboxLayout;
    }
}
