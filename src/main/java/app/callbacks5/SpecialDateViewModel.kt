/*
 * Chooses the special-date color pattern for the home screen, with DEFAULT as the fallback.
 * getThemeResource maps the store's colorPatternState to a theme resource. getActiveColorPattern
 * derives a pattern from specialDateConfig and the current time.
 */
package app.callbacks5

import androidx.lifecycle.ViewModel
import app.events.HomeViewModelContract
import app.local.LocalStore
import app.mapper.RxUtils.currentValue
import jp.telrelia.app.model.home.HomeSpecialDateConfigInterface
import jp.telrelia.app.model.home.SpecialDateColorPattern
import org.threeten.bp.ZonedDateTime

class SpecialDateViewModel(
    val appStore: HomeViewModelContract,
    val themeActionCreator: LocalStore
) : ViewModel() {

    fun getThemeResource(): Int =
        (appStore.colorPatternState().value ?: SpecialDateColorPattern.DEFAULT).themeRes

    fun getActiveColorPattern(): SpecialDateColorPattern {
        val hsdci = currentValue(appStore.specialDateConfig) as HomeSpecialDateConfigInterface?
        if (hsdci != null) {
            val pattern = hsdci.colorPattern()
            val time = ZonedDateTime.now()
            // DEFAULT is returned when there is no config, no pattern, or isWithinPeriod is false
            // for now in the system zone.
            if (pattern != null && hsdci.isWithinPeriod(time)) {
                return pattern
            }
        }
        return SpecialDateColorPattern.DEFAULT
    }
}
