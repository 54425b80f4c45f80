/*
 * On click, shows a modal popup list of the selection's item labels anchored to the clicked view.
 * A pick goes to SelectionItemClickListener, and closing the popup goes to
 * SelectionDismissListener.
 */
package app.callbacks4

import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.widget.ListPopupWindow
import jp.telrelia.app.model.form.FormItemInterface
import app.databinding.SelectionItemBinding

class SelectionClickListener(private val form : FormAdapter, private val binding: SelectionItemBinding, private val selection : FormItemInterface.Selection, private val items : List<FormItemInterface.Selection.Item>) :
        View.OnClickListener {
    override fun onClick(view: View) {
        // Toggling touch-mode focusability around requestFocus moves focus off other fields
        // without leaving this view focusable in touch mode.
        view.let {
            it.isFocusableInTouchMode = true
            it.requestFocus()
            it.isFocusableInTouchMode = false
        }
        val context = view.context

        // Labels keep the order of items, so a popup position matches the same index in items.
        val arrayAdapter = ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items.map { it.label })
        val listPopupWindow = ListPopupWindow(context)
        listPopupWindow.isModal = true
        listPopupWindow.setAdapter(arrayAdapter)
        listPopupWindow.setOnItemClickListener(
                SelectionItemClickListener(
                        listPopupWindow, items,
                        binding,
                        form,
                        selection
                )
        )
        listPopupWindow.setOnDismissListener(
                SelectionDismissListener(form, selection, binding)
        )
        listPopupWindow.anchorView = view
        listPopupWindow.show()
    }
}
