/*
 * On click, posts an empty result under the key "gotoContact" from ReviewBeforePostingDialog, then
 * closes the dialog; any listener registered for that key receives the result.
 */
package review;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentKt;

public final class ContactClickListener implements View.OnClickListener {
   public final ReviewBeforePostingDialog fragment;

   public ContactClickListener(ReviewBeforePostingDialog fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      Bundle result = new Bundle(0);
      ReviewBeforePostingDialog fragment = this.fragment;
      // The result is set before dismissing, while the fragment is still attached to its
      // FragmentManager.
      FragmentKt.setFragmentResult(fragment, "gotoContact", result);
      fragment.dismiss();
   }
}
