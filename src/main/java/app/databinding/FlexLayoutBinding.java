package app.databinding;

import android.view.View;

import com.google.android.flexbox.FlexboxLayout;

/**
 * Holds only the flexbox view. It passes 0 as the third super argument.
 */
public abstract class FlexLayoutBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;
    public final FlexboxLayout flexbox;

    public FlexLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, FlexboxLayout flexboxLayout) {
        super(bindingComponent, root, 0);
        this.flexbox = flexboxLayout;
    }
}
