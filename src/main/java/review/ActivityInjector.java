/*
 * Component contract that injects members into a BelroRaActivity.
 */
package review;

import jp.telrelia.app.ui.review.posting.BelroRaActivity;

public interface ActivityInjector {
   /**
    * ActivityInjectionListener calls this at most once per activity.
    */
   void injectActivity(BelroRaActivity activity);
}
