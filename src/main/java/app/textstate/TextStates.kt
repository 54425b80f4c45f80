package app.textstate

/**
 * Rows of a filter page's condition list.
 */
object TextStates {
    /**
     * One row: the condition it stands for ([value]), the parameter names or label it sets ([key]) and
     * whether the row is shown as chosen.
     */
    class TextValue(val value: Any?, val key: Any?, var isSelected: Boolean)
}
