/*
 * Abstract binding for a manage screen with a LinearLayout container, a CustomNestedScrollView and
 * an included ManageItemBinding, bound to a ManageFragment through setManageModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import jp.telrelia.app.ui.main.manage.ManageFragment;
import jp.telrelia.app.view.CustomNestedScrollView;

public abstract class ManageContentBinding extends androidx.databinding.ViewDataBinding {
    public final LinearLayout container;
    public ManageFragment manageModel;
    public final CustomNestedScrollView scrollView;
    public final ManageItemBinding statusInclude;

    public ManageContentBinding(final androidx.databinding.DataBindingComponent component, final View view, final LinearLayout container, final CustomNestedScrollView scrollView, final ManageItemBinding statusInclude) {
        // One observable slot is reserved; TaxReturnManageBinding uses slot 0 to watch the
        // included ManageItemBinding.
        super(component, view, 1);
        this.container = container;
        this.scrollView = scrollView;
        this.statusInclude = statusInclude;
    }
    
    public abstract void setManageModel(final ManageFragment p0);
}
