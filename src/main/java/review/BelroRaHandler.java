/*
 * Callback that, when invoked, swaps the given BelroRaFragment into a container of the activity's
 * layout. It ignores its argument and returns Unit, so it fits a Kotlin one-argument function
 * slot.
 */
package review;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.common.UnitValue;

import kotlin.jvm.functions.Function1;

import app.belrora.BelroRaFragment;

import jp.telrelia.app.ui.review.posting.BelroRaActivity;

public final class BelroRaHandler implements Function1<Object, Object> {
   public final BelroRaActivity activity;
   public final BelroRaFragment fragment;

   public BelroRaHandler(BelroRaActivity activity, BelroRaFragment fragment) {
      this.activity = activity;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object value) {
      int requestCode = BelroRaActivity.requestCode;
      FragmentManager manager = this.activity.getSupportFragmentManager();
      FragmentTransaction transaction = manager.beginTransaction();
      // replace removes the fragments currently in that container before adding this one.
      transaction.replace(2131296662, this.fragment);
      // commit() runs the transaction asynchronously, and it throws IllegalStateException if it is
      // called after the activity has saved its state.
      transaction.commit();
      return UnitValue.INSTANCE;
   }
}
