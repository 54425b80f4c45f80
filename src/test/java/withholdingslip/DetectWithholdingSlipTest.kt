package withholdingslip

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.camera.view.CameraView
import app.data.InfoClickEvent
import jp.telrelia.app.AppTestRunner
import jp.telrelia.app.R
import jp.telrelia.app.ui.withholdingslip.DetectWithholdingSlipActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.LooperMode
import java.util.concurrent.TimeUnit

/**
 * The withholding-slip camera: each tap on the shutter reads the next amount (paid, after
 * deduction, total deduction) off what the camera sees, through the app's crop, the text
 * recognizer and its amount rule; send hands the three back, a slip without an amount gets the
 * app's message, back cancels.
 */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class DetectWithholdingSlipTest {
    private lateinit var screen: ActivityController<DetectWithholdingSlipActivity>
    private val activity get() = screen.get()

    @Before
    fun open() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        screen = Robolectric.buildActivity(DetectWithholdingSlipActivity::class.java).setup()
        settle()
    }

    @After
    fun close() {
        CameraView.sceneLines = emptyList()
        if (!activity.isDestroyed) screen.pause().stop().destroy()
    }

    private fun settle() {
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS)
        }
    }

    private fun texts(): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    private fun tap(text: String) {
        val view = activity.window.decorView.let { root ->
            val found = ArrayList<View>()
            fun walk(v: View) {
                if (v.visibility != View.VISIBLE) return
                if (v is TextView && v.text.toString() == text) found.add(v)
                if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            walk(root)
            found.single()
        }
        view.performClick()
        settle()
    }

    private fun shoot(vararg lines: String) {
        CameraView.sceneLines = lines.toList()
        tap(activity.getString(R.string.withholding_slip_shoot))
    }

    @Test
    fun threeAmountsAreReadInTurnAndSentBack() {
        // The first line that is only digits once commas and spaces are dropped is the amount.
        shoot("支払金額", "2024年分", "4 800 000", "1,000")
        assertTrue(texts().contains("4800000円"))
        shoot("給与所得控除後の金額", "3,396,000")
        shoot("所得控除の額の合計額", "1,234,567")
        assertTrue(texts().containsAll(listOf("4800000円", "3396000円", "1234567円")))

        tap(activity.getString(R.string.withholding_slip_send))
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(InfoClickEvent(4800000, 3396000, 1234567),
            shadowOf(activity).resultIntent.getSerializableExtra("withholdingSlipDigits"))
    }

    @Test
    fun aSlipWithoutAnAmountGetsTheMessageAndBackCancels() {
        shoot("支払金額", "未記入")
        assertTrue(texts().contains(activity.getString(R.string.withholding_slip_no_amount)))
        assertTrue(texts().none { it.endsWith("0円") })
        // the send button stays hidden until all three amounts are read
        assertTrue(texts().none { it == activity.getString(R.string.withholding_slip_send) })

        activity.onBackPressed()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
