package app.text

import app.callbacks3.ActionInvoker

/** A text built from a value; [kind] picks ActionInvoker's case (8: the review history's description for a year). */
class TextMappers(kind: Int, target: Any) : (Any) -> String {
    private val invoker = ActionInvoker(kind, target)

    override fun invoke(p: Any): String = invoker(p) as String
}
