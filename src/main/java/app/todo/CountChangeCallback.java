package app.todo;

import androidx.fragment.app.FragmentManager;

import jp.telrelia.app.ui.main.manage.ManageFragment;

public final class CountChangeCallback implements FragmentManager.OnBackStackChangedListener {
   public final ManageFragment fragment;

   public CountChangeCallback(ManageFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onBackStackChanged() {
      // Pushes the child back stack's entry count to countConsumer each time it changes.
      ManageFragment fragment = this.fragment;
      Integer count = fragment.getChildFragmentManager().getBackStackEntryCount();
      fragment.countConsumer.accept(count);
   }
}
