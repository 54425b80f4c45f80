package review;

import app.core.CompatUtils;

import android.os.Bundle;
import android.view.View;

import app.core.CoreFragment;

public final class ContactClickListener implements View.OnClickListener {
   public final ReviewBeforePostingDialog fragment;

   public ContactClickListener(ReviewBeforePostingDialog fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      Bundle result = new Bundle(0);
      CoreFragment fragment = this.fragment;
      // The result is posted before dismissing, so the "gotoContact" listener gets an empty
      // bundle.
      CompatUtils.setFragmentResult(fragment, "gotoContact", result);
      fragment.dismissInternal(false, false);
   }
}
