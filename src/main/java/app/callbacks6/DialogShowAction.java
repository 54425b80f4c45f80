/*
 * Kotlin Function1 callback that opens the target fragment inside termsWebViewContainer of the
 * host fragment's child fragment manager. It records the change on the back stack, so Back undoes
 * it. The kind given at construction picks the host type and whether the target is added or
 * replaces the container's contents.
 */
package app.callbacks6;

import androidx.fragment.app.FragmentManager;

import app.dialog.BaseFragment;
import androidx.fragment.app.FragmentTransaction;
import jp.telrelia.app.ui.main.manage.ManageFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import jp.telrelia.app.R;

public final class DialogShowAction implements Function1 {
    public final BaseFragment fragment;

    /**
     * 0 means the host is a SearchFragment and the target is added over what the container shows.
     * Any other value means a ManageFragment host, and replace removes the current contents first.
     */
    public final int kind;
    public final BaseFragment target;

    public DialogShowAction(BaseFragment fragment, BaseFragment target, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0: {
                // The argument is cast but not read, so a non-Boolean value throws
                // ClassCastException.
                Boolean obj = (Boolean) p1;
                FragmentManager fragmentManager2 = ((SearchFragment) this.fragment).getChildFragmentManager();
                FragmentTransaction backstackTransaction;
                backstackTransaction = fragmentManager2.beginTransaction();
                backstackTransaction.addToBackStack(null);
                backstackTransaction.add(R.id.termsWebViewContainer, this.target, null);
                backstackTransaction.commit();
                return Unit.INSTANCE;
            }
            default: {
                Boolean obj2 = (Boolean) p1;
                FragmentManager fragmentManager2 = ((ManageFragment) this.fragment).getChildFragmentManager();
                FragmentTransaction backstackTransaction = fragmentManager2.beginTransaction();
                backstackTransaction.addToBackStack(null);
                backstackTransaction.replace(R.id.termsWebViewContainer, this.target);
                backstackTransaction.commit();
                return Unit.INSTANCE;
            }
        }
    }
}
