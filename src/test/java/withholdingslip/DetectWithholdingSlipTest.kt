package withholdingslip

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.camera.view.CameraView
import jp.telrelia.app.AppTestRunner
import jp.telrelia.app.R
import jp.telrelia.app.settleMainLooper
import jp.telrelia.app.ui.main.MainActivity
import jp.telrelia.app.ui.webview.WebViewActivity
import jp.telrelia.app.ui.webview.WebViewFragment
import jp.telrelia.app.ui.withholdingslip.DetectWithholdingSlipActivity
import jp.telrelia.app.views
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * The withholding-slip camera, opened by a product page's OCR link from the home tab: each tap on the
 * shutter reads the next amount (paid, after deduction, total deduction) off what the camera sees, each
 * row naming its amount and asking for it in turn; send fills the page's form with the three; a slip
 * without an amount gets the app's message, back cancels, a refused camera gets the page's dialog.
 */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class DetectWithholdingSlipTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before fun start() = ApiServerStub.start()

    @After fun stop() {
        CameraView.sceneLines = emptyList()
        ApiServerStub.stop()
    }

    private fun texts(a: Activity) = views(a.window.decorView).filter { it.visibility == View.VISIBLE && it.isShown }
        .mapNotNull { (it as? TextView)?.text?.toString()?.takeIf(String::isNotBlank) }

    private fun tap(a: Activity, text: String) {
        views(a.window.decorView).single { it.isShown && (it as? TextView)?.text?.toString() == text }.performClick()
        settleMainLooper(400)
    }

    /** The home tab's second ranked product opens its page; the page's OCR link starts the camera screen for a result. */
    private fun openCamera(): Triple<WebViewActivity, WebViewFragment, Intent> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settleMainLooper(1500)
        views(main.window.decorView).filter { it.id == R.id.product_list_item_content }[1].performClick()
        val page = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        settleMainLooper(300)
        val fragment = page.supportFragmentManager.fragments.filterIsInstance<WebViewFragment>().single()
        assertTrue(shadowOf(fragment.webView).webViewClient.shouldOverrideUrlLoading(fragment.webView, "http://127.0.0.1:18080/app/ocr"))
        return Triple(page, fragment, shadowOf(page).nextStartedActivityForResult.intent)
    }

    private fun shoot(camera: Activity, vararg lines: String) {
        CameraView.sceneLines = lines.toList()
        tap(camera, camera.getString(R.string.withholding_slip_shoot))
    }

    @Test
    fun threeAmountsAreAskedForAndReadInTurnAndFillThePagesForm() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val (page, fragment, request) = openCamera()
        val camera = Robolectric.buildActivity(DetectWithholdingSlipActivity::class.java, request).setup().get()
        settleMainLooper(300)
        val next = camera.getString(R.string.resident_payment_deduction_label1)
        val later = camera.getString(R.string.resident_payment_deduction_label)
        // each row's name, then what it shows: the amount paid is asked for first
        fun rows() = texts(camera).let { t -> listOf("支払金額", "給与所得控除後の金額", "所得控除の額の合計額").map { t[t.indexOf(it) + 1] } }
        assertEquals(listOf(next, later, later), rows())

        // the first line that is only digits once commas and spaces are dropped is the amount
        shoot(camera, "支払金額", "2024年分", "4 800 000", "1,000")
        assertEquals(listOf("4800000円", next, later), rows())
        shoot(camera, "給与所得控除後の金額", "3,396,000")
        assertEquals(listOf("4800000円", "3396000円", next), rows())
        shoot(camera, "所得控除の額の合計額", "1,234,567")
        assertEquals(listOf("4800000円", "3396000円", "1234567円"), rows())

        tap(camera, camera.getString(R.string.withholding_slip_send))
        assertTrue(camera.isFinishing)
        shadowOf(page).receiveResult(request, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)
        settleMainLooper(300)
        val script = shadowOf(fragment.webView).lastLoadedUrl
        listOf("totalIncome\").val(4800000)", "afterDeductingIncome\").val(3396000)", "incomeDeductionTotal\").val(1234567)")
            .forEach { assertTrue(script, script.startsWith("javascript:") && script.contains(it)) }
    }

    @Test
    fun noAmountGetsTheMessageBackCancelsARefusedCameraGetsThePagesDialog() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val (page, fragment, request) = openCamera()
        val pageUrl = shadowOf(fragment.webView).lastLoadedUrl
        val camera = Robolectric.buildActivity(DetectWithholdingSlipActivity::class.java, request).setup().get()
        settleMainLooper(300)
        shoot(camera, "支払金額", "未記入")
        assertTrue(texts(camera).contains(camera.getString(R.string.withholding_slip_no_amount)))
        assertTrue(texts(camera).none { it.endsWith("円") || it == camera.getString(R.string.withholding_slip_send) })
        camera.onBackPressed()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(camera).resultCode)
        shadowOf(page).receiveResult(request, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)
        settleMainLooper(300)
        assertEquals(pageUrl, shadowOf(fragment.webView).lastLoadedUrl)

        // the camera refused: the screen closes at once and the page says the camera cannot run
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        assertTrue(shadowOf(fragment.webView).webViewClient.shouldOverrideUrlLoading(fragment.webView, "http://127.0.0.1:18080/app/ocr"))
        val again = shadowOf(page).nextStartedActivityForResult.intent
        val refused = Robolectric.buildActivity(DetectWithholdingSlipActivity::class.java, again).setup().get()
        val asked = shadowOf(refused).lastRequestedPermission
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions.single())
        refused.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(-1))
        assertTrue(refused.isFinishing)
        shadowOf(page).receiveResult(again, shadowOf(refused).resultCode, shadowOf(refused).resultIntent)
        settleMainLooper(300)
        val dialog = fragment.childFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().single()
        assertTrue(views(dialog.dialog!!.window!!.decorView).any { (it as? TextView)?.text == page.getString(R.string.withholding_slip_detect_run_camera_title) })
        assertFalse(shadowOf(fragment.webView).lastLoadedUrl.startsWith("javascript:"))
    }
}
