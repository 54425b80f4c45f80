/*
 * When the selection popup closes, reports the item the SelectionItemBinding currently holds to
 * the owner FormAdapter's viewModel as a change of this selection.
 */
package app.callbacks4;

import android.widget.PopupWindow;

import androidx.lifecycle.ViewModel;

import app.databinding.SelectionItemBinding;

import jp.telrelia.app.model.form.FormItemInterface;

public final class SelectionDismissListener implements PopupWindow.OnDismissListener {
    public final FormAdapter owner;
    public final FormItemInterface.Selection selection;
    public final SelectionItemBinding selectionModel;

    public SelectionDismissListener(FormAdapter owner, FormItemInterface.Selection selection, SelectionItemBinding selectionModel) {
        this.owner = owner;
        this.selection = selection;
        this.selectionModel = selectionModel;
    }

    @Override
    public void onDismiss() {
        ViewModel listener = owner.viewModel;
        // Nothing is reported when viewModel is null. Otherwise it must implement
        // FormAdapter.FormInputListener, or the cast throws.
        if (listener != null) {
            FormItemInterface.Selection.Item selectedItem = selectionModel.mItem;
            String selected_value = null;
            if (selectedItem != null) {
                selected_value = selectedItem.getValue();
            }
            // A missing item or null value is sent as an empty string, so the listener never gets
            // null here.
            if (selected_value == null) {
                selected_value = "";
            }
            ((FormAdapter.FormInputListener) listener).onFieldChanged(owner, selection, selected_value);
        }
    }
}
