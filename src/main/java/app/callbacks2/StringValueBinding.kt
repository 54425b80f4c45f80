package app.callbacks2

/** A binding whose layout shows one text value (ActionDispatcher kind 1 sets it and rebinds). */
interface StringValueBinding {
    fun setText(text: String?)

    fun executePendingBindings()
}
