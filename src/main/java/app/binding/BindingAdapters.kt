package app.binding

import android.view.View

/** The visibility binding adapter of the list bindings: [hidden] hides the view (GONE), else it shows. */
fun setVisible(view: View, hidden: Boolean) = ui.binding.BindingAdapters.setVisible(view, hidden)
