package app.databinding;

import android.view.View;

import jp.telrelia.app.ui.main.manage.ManageFragment;
import r0.g_2;

/**
 * Row base holding one ManageFragment; subclasses decide what setManageItem marks dirty.
 */
public abstract class ManageRowBinding extends g_2 {

    public ManageFragment manageItem;

    public ManageRowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setManageItem(ManageFragment item);
}
