/*
 * Hook that InjectableFragment calls once to inject a ManageFragment.
 */
package app.todo;

import jp.telrelia.app.ui.main.manage.ManageFragment;

public interface ManageFragmentInjector {
   void injectManageFragment(ManageFragment fragment);
}
