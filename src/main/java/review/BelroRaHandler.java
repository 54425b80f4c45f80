package review;

import app.core.FragmentManager2;
import app.core.FragmentTransactionBuilder;

import app.common.UnitValue;

import app.functions.UnaryFunction;

import app.belrora.BelroRaFragment;

import jp.telrelia.app.ui.review.posting.BelroRaActivity;

public final class BelroRaHandler implements UnaryFunction {
   public final BelroRaActivity activity;
   public final BelroRaFragment fragment;

   public BelroRaHandler(BelroRaActivity activity, BelroRaFragment fragment) {
      this.activity = activity;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object value) {
      int requestCode = BelroRaActivity.requestCode;
      FragmentManager2 manager = this.activity.getSupportFragmentManager();
      FragmentTransactionBuilder transaction = new FragmentTransactionBuilder(manager);
      transaction.replace(2131296662, this.fragment);
      // No back-stack entry is added, so Back does not bring the previous fragment back.
      transaction.commitInternal(false);
      return UnitValue.INSTANCE;
   }
}
