/*
 * Reports whether two maps differ, yielding true for unequal contents, cast unchecked to the
 * result type.
 */
package app.filtering

import io.reactivex.functions.BiFunction

/**
 * マップの比較を行うコンパレータクラス
 */
class MapChangeComparator<T1 : Any, T2 : Any, R : Any> : BiFunction<T1, T2, R> {

    override fun apply(t1: T1, t2: T2): R {
        return ((t1 as Map<*, *>) != (t2 as Map<*, *>)) as R
    }
}
