/*
 * Item-click handler for a ListPopupWindow of selection options. It closes the popup, stores the
 * clicked item in the SelectionItemBinding and reports that item's value to the owner
 * FormAdapter's viewModel as a change of this selection.
 */
package app.callbacks4;

import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.ViewModel;

import kotlin.collections.CollectionsKt;

import app.databinding.SelectionItemBinding;

import java.util.List;

import jp.telrelia.app.model.form.FormItemInterface;

import androidx.appcompat.widget.ListPopupWindow;

public final class SelectionItemClickListener implements AdapterView.OnItemClickListener {
    public final ListPopupWindow popup;
    public final List items;
    public final SelectionItemBinding selectionModel;
    public final FormAdapter owner;
    public final FormItemInterface.Selection selection;

    public SelectionItemClickListener(ListPopupWindow popup, List items, SelectionItemBinding selectionModel, FormAdapter owner, FormItemInterface.Selection selection) {
        this.popup = popup;
        this.items = items;
        this.selectionModel = selectionModel;
        this.owner = owner;
        this.selection = selection;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        popup.dismiss();
        // getOrNull returns null for a position outside items, so such a click only closes the
        // popup.
        FormItemInterface.Selection.Item selected_item = (FormItemInterface.Selection.Item) CollectionsKt.getOrNull(items, position);
        if (selected_item != null) {
            selectionModel.setItem(selected_item);
            // Applies the binding at once, so the view shows the new item before the listener is
            // told.
            selectionModel.executePendingBindings();
            // The listener is optional, but when set it must implement FormAdapter.FormInputListener, or
            // the cast throws ClassCastException.
            ViewModel listener = owner.viewModel;
            if (listener != null) {
                // The value is sent as returned, without the null-to-empty-string mapping that
                // SelectionDismissListener applies.
                String event_value = selected_item.getValue();
                ((FormAdapter.FormInputListener) listener).onFieldChanged(owner, selection, event_value);
            }
        }

    }
}
