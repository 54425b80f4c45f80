/*
 * A SearchView that also routes its text field's editor action through EditorActionHandler, using
 * the listener registered via setOnQueryTextListener. The listener property reads or replaces the
 * stored reference without registering anything with SearchView.
 */
package jp.telrelia.app.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SearchView
import jp.telrelia.app.R
import app.ui.widget.EditorActionHandler

class EmptySubmitSearchView(
    context: Context, attrs: AttributeSet?
) : SearchView(context, attrs) {
    private var queryListener: SearchView.OnQueryTextListener? = null

    var listener: SearchView.OnQueryTextListener?
        get() = queryListener
        set(value) { queryListener = value }

    override fun setOnQueryTextListener(listener: SearchView.OnQueryTextListener) {
        super.setOnQueryTextListener(listener)

        queryListener = listener

        // If the text field is not found, only the normal SearchView registration applies.
        val editTextView: SearchView.SearchAutoComplete? = findViewById(R.id.search_src_text)
        editTextView?.setOnEditorActionListener(
            EditorActionHandler(
                listener,
                this@EmptySubmitSearchView
            )
        )
    }
}
