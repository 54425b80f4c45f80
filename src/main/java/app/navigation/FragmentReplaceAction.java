/*
 * One-argument Kotlin callback that takes a Boolean and builds a back stack record on the held
 * fragment's FragmentManager for newFragment, then returns r_2.a.
 */
package app.navigation;

import androidx.fragment.app.FragmentManager;

import app.common.r_2;

import kotlin.jvm.functions.Function1;

public final class FragmentReplaceAction implements Function1 {
    public final FilteringConditionFragment fragment;
    public final FilteringConditionFragment newFragment;

    public FragmentReplaceAction(FilteringConditionFragment fragment, FilteringConditionFragment newFragment) {
        this.fragment = fragment;
        this.newFragment = newFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Boolean or null, or the cast throws ClassCastException.
        Boolean bool = (Boolean) obj;
        FragmentManager fragmentManager = this.fragment.b0();
        // A new record is built on every invocation, so each call sets up its own transaction.
        androidx.fragment.app.BackStackRecord fragmentTransaction = new androidx.fragment.app.BackStackRecord(fragmentManager);
        fragmentTransaction.e(2131296662, this.newFragment);
        fragmentTransaction.c();
        fragmentTransaction.f = 4097;
        fragmentTransaction.g(false);
        return r_2.a;
    }
}
