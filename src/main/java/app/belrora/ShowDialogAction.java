/*
 * Kotlin Function1 that replaces the content of fragmentContainer in the fragment's parent
 * FragmentManager with dialogListener, then returns Unit.
 */
package app.belrora;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.callbacks2.ReviewRegistrationFragment;
import app.common.UnitValue;

import jp.telrelia.app.R;

import kotlin.jvm.functions.Function1;

public final class ShowDialogAction implements Function1 {
    public final BelroRaFragment fragment;
    public final ReviewRegistrationFragment dialogListener;

    public ShowDialogAction(BelroRaFragment fragment, ReviewRegistrationFragment dialogListener) {
        this.fragment = fragment;
        this.dialogListener = dialogListener;
    }

    @Override
    public Object invoke(Object o) {
        // The argument must be a Boolean or null, or the cast throws ClassCastException.
        Boolean canceled = (Boolean) o;

        {
            FragmentManager fragmentManager = fragment.getParentFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.fragmentContainer, dialogListener);
            // With the back stack entry, Back undoes the replace and restores the previous
            // fragment.
            transaction.addToBackStack(null);
            // 遷移アニメーションの種別
            transaction.setTransition(4097);
            transaction.commit();
        }

        return UnitValue.INSTANCE;
    }
}
