package app.prefs.store

import io.reactivex.Completable
import io.reactivex.Single

/** A stored Int setting with its default: the customer loyalty rating count. */
interface IntSettingContract {
    fun load(): Single<Int>

    fun save(value: Int): Completable

    fun getDefaultValue(): Int
}
