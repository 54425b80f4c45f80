/*
 * Abstract binding that holds a ManageFragment view model set through setViewModel. The
 * constructor passes its arguments straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import jp.telrelia.app.ui.main.manage.ManageFragment;

public abstract class ManageBaseBinding extends androidx.databinding.ViewDataBinding {
    public ManageFragment mViewModel;

    public ManageBaseBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    public abstract void setViewModel(ManageFragment manageFragment);
}
