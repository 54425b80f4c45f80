package review;

import androidx.activity.contextaware.OnContextAvailableListener;

import jp.telrelia.app.ui.review.posting.BelroRaActivity;

/**
 * Runs injection when the activity's context becomes available.
 */
public final class ActivityInjectionListener implements OnContextAvailableListener {
   public final HiltActivity activity;

   public ActivityInjectionListener(HiltActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onContextAvailable(android.content.Context context) {
      HiltActivity activity = this.activity;
      // The flag keeps injection to one call if the context becomes available again. Only
      // BelroRaActivity passes the cast.
      if (!activity.injected) {
         activity.injected = true;
         ((ActivityInjector)activity.generatedComponent()).injectActivity((BelroRaActivity)activity);
      }
   }
}
