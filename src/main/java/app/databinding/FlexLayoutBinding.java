package app.databinding;

import android.view.View;

import com.google.android.flexbox.FlexboxLayout;

/**
 * Holds only the flexbox view. It passes 0 as the third super argument.
 */
public abstract class FlexLayoutBinding extends r0.g_2 {
    public static final int DEFAULT_INDEX = 0;
    public final FlexboxLayout flexbox;

    public FlexLayoutBinding(r0.c_2 bindingComponent, View root, FlexboxLayout flexboxLayout) {
        super(bindingComponent, root, 0);
        this.flexbox = flexboxLayout;
    }
}
