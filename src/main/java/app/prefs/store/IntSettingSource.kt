/*
 * Reads, writes and gives the default for the customer loyalty rating stored in Preference. load
 * reads the value when it is called, not on subscribe, while save writes only when its Completable
 * is subscribed. The default comes from an integer resource.
 */
package app.prefs.store

import android.content.Context
import io.reactivex.Completable
import io.reactivex.Single
import jp.telrelia.app.R
import jp.telrelia.app.util.Preference

class IntSettingSource(private val context: Context) : IntSettingContract {

    override fun load(): Single<Int> {
        return Single.just(Preference.customerLoyaltyRating)
    }

    override fun save(value: Int): Completable {
        return Completable.create(PreferenceWriter(value))
    }

    override fun getDefaultValue(): Int {
        return context.resources.getInteger(R.integer.customer_loyalty_rating_default)
    }

}
