package app.todo;

import androidx.fragment.app.FragmentManager;

import jp.telrelia.app.ui.main.manage.ManageFragment;

public final class CountChangeCallback implements FragmentManager.j_2 {
   public final ManageFragment fragment;

   public CountChangeCallback(ManageFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void a() {
      // Pushes the current value of X().E() to countConsumer each time a() fires.
      ManageFragment fragment = this.fragment;
      Integer count = fragment.X().E();
      fragment.countConsumer.accept(count);
   }
}
