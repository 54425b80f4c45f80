/*
 * Closes the ReviewBeforePostingDialog it was built with, without posting a fragment result as
 * ContactClickListener does.
 */
package review;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
   public final ReviewBeforePostingDialog fragment;

   public DismissClickListener(ReviewBeforePostingDialog fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      this.fragment.dismiss();
   }
}
