package app.todo;

import android.widget.RadioGroup;

import jp.telrelia.app.ui.main.manage.ManageFragment;

public final class FilterRadioListener implements RadioGroup.OnCheckedChangeListener {
   public final ManageFragment fragment;

   public FilterRadioListener(ManageFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onCheckedChanged(RadioGroup group, int checkedId) {
      ManageFragment fragment = this.fragment;
      // The two radio ids set the filter for the selected key and differ only in the second flag.
      // Any other id changes nothing.
      if (checkedId == 2131296639) {
         TodoViewModel viewModel = fragment.getViewModel();
         String key = fragment.getToDoTarget();
         viewModel.getTodoRepository().fetchAndDispatch(key, false, false);
      } else if (checkedId == 2131296901) {
         TodoViewModel viewModel = fragment.getViewModel();
         String key = fragment.getToDoTarget();
         viewModel.getTodoRepository().fetchAndDispatch(key, true, false);
      }
   }
}
