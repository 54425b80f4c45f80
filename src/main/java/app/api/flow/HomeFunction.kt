package app.api.flow

import io.reactivex.functions.Function

class HomeFunction(private val type: Int, private val f: (Any?) -> Any?) : Function<Any, Any?> {

    override fun apply(p1: Any): Any? = when (type) {
        0 -> f(p1)
        1 -> f(p1)
        2 -> f(p1)
        3 -> f(p1)
        4 -> f(p1)
        5 -> f(p1)
        6 -> f(p1)
        7 -> f(p1)
        // Type 8 runs f only for its effect and returns Unit; other types return f's result.
        8 -> {
            f(p1)
            Unit
        }
        9 -> f(p1)
        10 -> f(p1)
        11 -> f(p1)
        else -> f(p1)
    }

}
