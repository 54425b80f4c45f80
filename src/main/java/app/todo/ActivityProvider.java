package app.todo;

import databinding.ReviewListFilteringBinding;
import databinding.TodoHelpBinding;
import jp.telrelia.app.R;
import jp.telrelia.app.ui.main.manage.TodoHelpActivity;
import jp.telrelia.app.ui.review.filtering.ReviewListFilteringActivity;

public final class ActivityProvider implements kotlin.jvm.functions.Function0 {
   public final int kind;
   public final androidx.activity.ComponentActivity activity;

   public ActivityProvider(androidx.activity.ComponentActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      androidx.activity.ComponentActivity activity = this.activity;
      switch (this.kind) {
         case 0:
            return (TodoHelpBinding) androidx.databinding.DataBindingUtil.setContentView((TodoHelpActivity) activity, 2131492913);
         case 1:
            activity.reportFullyDrawn();
            return null;
         default:
            return (ReviewListFilteringBinding) androidx.databinding.DataBindingUtil.setContentView((ReviewListFilteringActivity) activity, R.layout.activity_review_list_filtering);
      }
   }
}
