package app.shipping

import app.textstate.TextStates.TextValue

/** Hears the review filter's top list (FilteringSectionAdapter): a section tapped opens its choices, a long press clears it. */
interface TextStyle {
    fun onFilterKeySelected(item: TextValue)

    fun showDefinitionDialog(item: TextValue)
}
