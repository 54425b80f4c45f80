package app.handlers

import app.databinding.ToggleBaseBinding
import io.reactivex.functions.Consumer

/**
 * A tap on the terms' agree row: the check box turns over (the terms screen's kind; the binding's
 * setSelected drives the check box).
 */
class AgreeClickAction(private val kind: Int, private val target: Any) : Consumer<Any> {
    override fun accept(t: Any) {
        with(target as ToggleBaseBinding) {
            setSelected(!expanded)
            executePendingBindings()
        }
    }
}
