/*
 * Reacts to a spinner selection by updating the fragment's selection and then loading items for
 * its selected key. updateSelection runs before the key is read. Clearing the selection does
 * nothing.
 */
package app.todo;

import android.view.View;
import android.widget.AdapterView;

import jp.telrelia.app.ui.main.manage.ManageFragment;

public final class YearSpinnerListener implements AdapterView.OnItemSelectedListener {
   public final ManageFragment fragment;

   public YearSpinnerListener(ManageFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
      ManageFragment fragment = this.fragment;
      fragment.updateSelection();
      fragment.getItemLoader().load(fragment.getSelectedKey());
   }

   @Override
   public final void onNothingSelected(AdapterView<?> parent) {
   }
}
