/*
 * A Function1 that, when invoked, adds the held host fragment to termsWebViewContainer inside the
 * owner fragment's child fragment manager and records the change on the back stack. It ignores the
 * value it is given and returns Unit.
 */
package app.functions;

import app.dialog.BaseFragment;

import jp.telrelia.app.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShowDialogAction implements Function1
{
    public final BaseFragment host;
    public final DeductionSummary fragment;

    public ShowDialogAction(DeductionSummary fragment, BaseFragment host) {
        this.fragment = fragment;
        this.host = host;
    }

    public final Object invoke(Object param) {
        final Boolean b = (Boolean) param;
        final BaseFragment child = this.host;
        final androidx.fragment.app.FragmentManager fragmentManager = this.fragment.getChildFragmentManager();
        // Builds a transaction on the fragment manager that places the host fragment in the container view.
        final androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Adding to the back stack lets the back action undo the add and pop the fragment off
        // again.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.add(R.id.termsWebViewContainer, child, null);
        // commit schedules the transaction rather than running it at once; it runs later on the
        // main thread.
        fragmentTransaction.commit();
        return Unit.INSTANCE;
    }
}
