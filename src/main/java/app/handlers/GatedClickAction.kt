package app.handlers

import app.databinding.ToggleBaseBinding
import io.reactivex.functions.Consumer

/**
 * A tap on the terms' agree row let through the web view's gate: the agree button follows the check
 * box (the binding's setExpanded drives the button).
 */
class GatedClickAction(private val kind: Int, private val target: Any) : Consumer<Any> {
    override fun accept(t: Any) {
        with(target as ToggleBaseBinding) {
            setExpanded(expanded)
            executePendingBindings()
        }
    }
}
