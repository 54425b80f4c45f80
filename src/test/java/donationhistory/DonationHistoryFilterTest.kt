package donationhistory

import jp.telrelia.app.views
import jp.telrelia.app.standInToken
import jp.telrelia.app.settleMainLooper
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import dagger.hilt.internal.GeneratedComponentManager
import jp.telrelia.app.AppTestRunner
import jp.telrelia.app.DaggerTelreliaAppComponent
import jp.telrelia.app.R
import jp.telrelia.app.model.filtering.FilteringConditionMapValue
import jp.telrelia.app.model.filtering.FilteringConditionParameterName
import jp.telrelia.app.ui.donationhistory.telrelia.filtering.DonationHistoryTelreliaFilteringActivity
import jp.telrelia.app.util.Preference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import server.ApiServerStub

/**
 * The history's filter as the user runs it: the filter screen lists the conditions, a condition
 * lists the year's choices with their counts (donate/history_condition), the chosen one goes back to
 * the history, whose list then holds only the matching gifts; in the running application, against
 * the API stand-in.
 */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class DonationHistoryFilterTest {

    @Before
    fun start() {
        ApiServerStub.start()
        Preference.appToken = standInToken()
    }

    @After fun stop() = ApiServerStub.stop()

    private fun settle(ms: Long = 1500) = settleMainLooper(ms)

    private fun shownTexts(root: View) = views(root).filterIsInstance<TextView>().filter { it.isShown && it !is CheckBox }.map { it.text.toString() }

    private fun tap(root: View, text: String) = views(root).filterIsInstance<TextView>().first { it.isShown && it.text.toString() == text }
        .let { (it.parent as View).takeIf { p -> p.hasOnClickListeners() } ?: it }.performClick()

    @Test
    fun aChosenDeliveryStatusFiltersTheHistoryOfTheYear() {
        val component = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as DaggerTelreliaAppComponent
        component.appStore()
        component.yearSpinnerActionCreator().setYear("2024")
        settle(300)
        val screen = Robolectric.buildActivity(DonationHistoryTelreliaFilteringActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), DonationHistoryTelreliaFilteringActivity::class.java)
                .putExtra("initialFilteringConditionMap", HashMap<FilteringConditionParameterName, FilteringConditionMapValue>())).setup().get()
        settle()
        val root = screen.window.decorView
        assertTrue(shownTexts(root).toString(), shownTexts(root).containsAll(listOf("寄附の種類", "配送状況", "お届け先", "受け取り状況")))

        // the year's delivery statuses, each with the number of gifts it would leave
        tap(root, "配送状況")
        settle()
        assertTrue(shownTexts(root).toString(), shownTexts(root).containsAll(listOf("指定なし", "配送済み (1)", "発送準備中 (1)")))
        tap(root, "発送準備中 (1)")
        settle()
        @Suppress("UNCHECKED_CAST")
        val chosen = shadowOf(screen).resultIntent.getSerializableExtra("filteringConditionMap") as Map<FilteringConditionParameterName, FilteringConditionMapValue>
        assertEquals("発送準備中", chosen[FilteringConditionParameterName.DELIVERY_STATUS]?.value)

        // back on the history, only the gift being prepared is listed
        screen.finish()
        val history = Robolectric.buildActivity(HistoryHost::class.java).setup().get()
        history.supportFragmentManager.fragments.single().userVisibleHint = true
        settle()
        val rows = shownTexts(history.findViewById<View>(R.id.history_telrelia_list)!!)
        assertTrue(rows.any { it.contains("ずわいがに 1.2kg") })
        assertTrue(rows.none { it.contains("北海道産ホタテ貝柱 1kg") })
    }
}
