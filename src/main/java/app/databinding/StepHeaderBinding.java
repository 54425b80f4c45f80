/*
 * Declares the binding for the fragment_onestop_loading layout, whose only bound part is an
 * included step-header binding; its static inflate goes through DataBindingUtil.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class StepHeaderBinding extends ViewDataBinding
{
    public static final int defaultFlag;

    public StepHeaderBinding(final DataBindingComponent dataBindingComponent, final View view, final ImageSetBinding2 stepHeader) {
        // Passes 1 as the observed-field count, for the included binding that onFieldChange
        // handles as local field 0.
        super(dataBindingComponent, view, 1);
        this.stepHeader = stepHeader;
    }

    static {
        defaultFlag = 0;
    }

    public final ImageSetBinding2 stepHeader;

    public static StepHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, jp.telrelia.app.R.layout.fragment_onestop_loading, root, attachToRoot);
    }
}
