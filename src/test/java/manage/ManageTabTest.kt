package manage

import jp.telrelia.app.standInToken
import jp.telrelia.app.settleMainLooper
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.internal.GeneratedComponentManager
import jp.telrelia.app.AppTestRunner
import jp.telrelia.app.DaggerTelreliaAppComponent
import jp.telrelia.app.R
import jp.telrelia.app.ui.main.manage.ManageFragment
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
 * The manage tab as the user sees it: ManageFragment with its one-stop list, in the running
 * application (its component, store and view models), against the API stand-in.
 */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ManageTabTest {
    @Before
    fun start() {
        ApiServerStub.start()
        Preference.appToken = standInToken()
    }

    @After fun stop() = ApiServerStub.stop()

    @Test
    fun theTabShowsTheYearsDeadlineAndTheShopsToApplyTo() {
        val component = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as DaggerTelreliaAppComponent
        component.appStore()
        component.yearSpinnerActionCreator().setYear("2024")
        settle(300)
        val answers = java.util.concurrent.atomic.AtomicInteger()
        component.appStore().todoResult().subscribe { answers.incrementAndGet() }
        val activity = Robolectric.buildActivity(ManageHost::class.java).setup().get()
        settle()

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.manageContentFrame)!!.visibility)
        assertEquals(listOf("申請期限 2025/01/10", "ワンストップ特例の対象 2件", "2", "北海道紋別市", "2"), texts(activity.findViewById<View>(R.id.manageOneStopList)!!))
        // Once every list is in, the tab asks for the to-do list again (DonationHistoryLambda kind 3): an unchanged
        // answer is not handed on, so the list is not asked for over and over
        settle(1500)
        assertEquals(1, answers.get())
    }

    @Test
    fun aShopRowOpensItsOrdersAndAnOrderItsStatus() {
        val component = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as DaggerTelreliaAppComponent
        component.appStore()
        component.yearSpinnerActionCreator().setYear("2024")
        settle(300)
        val activity = Robolectric.buildActivity(ManageHost::class.java).setup().get()
        settle()

        tap(activity.findViewById(R.id.manageOneStopList)!!, "北海道紋別市")
        settle()
        val orders = texts(activity.findViewById<View>(R.id.orderList)!!)
        assertEquals(orders.toString(), "北海道紋別市", orders.first())
        assertTrue(orders.toString(), orders.containsAll(listOf("北海道産ホタテ貝柱 1kg", "12,000円", "ずわいがに 1.2kg", "20,000円", "未申請")))
    }

    /** An order's status screen lists the statuses a user may set; a tapped one is kept by the server and becomes the checked row. */
    @Test
    fun anOrdersStatusIsChangedOnItsStatusScreen() {
        val component = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as DaggerTelreliaAppComponent
        component.appStore()
        component.yearSpinnerActionCreator().setYear("2024")
        settle(300)
        val activity = Robolectric.buildActivity(ManageHost::class.java).setup().get()
        settle()
        tap(activity.findViewById(R.id.manageOneStopList)!!, "北海道紋別市")
        settle()
        tap(activity.findViewById(R.id.orderList)!!, "北海道産ホタテ貝柱 1kg")
        settle()
        // the status screen is the last one shown over the tab
        fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        val screen = all(activity.window.decorView).last { it.id == R.id.recyclerView }
        assertEquals(listOf("北海道産ホタテ貝柱 1kg", "未申請", "申請中", "申請完了（書面）"), texts(screen).filter { it.isNotEmpty() }.let { listOf(it[0]) + it.takeLast(3) })
        try {
            tap(screen, "申請完了（書面）")
            settle()
            // the order applied on paper has left the year's to-do list
            val todo = (ApiServerStub.answer("todo/list", ApiServerStub.Call(mapOf("year" to "2024"), Preference.appToken)).body["result"] as Map<*, *>)["detail"] as Map<*, *>
            assertEquals(listOf("9002"), ((todo["todo_list"] as List<*>).single() as Map<*, *>)["order_list"].let { (it as List<*>).map { o -> (o as Map<*, *>)["order_id"] } })
            assertEquals(listOf(true, true, false), listOf("未申請", "申請中", "申請完了（書面）").map { clickable(screen, it) })
        } finally {
            ApiServerStub.answer("todo/onestop_status/update", ApiServerStub.Call(mapOf("year" to "2024", "order_id" to "9001", "onestop_status" to "3"), Preference.appToken))
        }
    }

    private fun clickable(root: View, text: String): Boolean {
        fun find(v: View): View? = when {
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return (find(root)!!.parent as View).isClickable
    }

    private fun settle(ms: Long = 2500) = settleMainLooper(ms)
}

/** Taps the nearest clickable view around the first text view under root that shows text. */
fun tap(root: View, text: String) {
    fun find(v: View): View? = if (v.visibility != View.VISIBLE) null else when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    var v: View? = find(root) ?: throw AssertionError("no view shows " + text + " in " + texts(root))
    while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
    (v ?: throw AssertionError(text + " is not clickable")).performClick()
}

/** The texts on show under a view, in order. */
fun texts(v: View): List<String> = if (v.visibility != View.VISIBLE) emptyList() else when (v) {
    is TextView -> listOf(v.text.toString())
    is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
    else -> emptyList()
}

/** A plain host for the manage tab, as the main screen's pager holds it (the page on show); its Hilt activity component serves the Hilt screens it opens. */
class ManageHost : AppCompatActivity(), GeneratedComponentManager<Any> {
    private val components by lazy { dagger.hilt.android.internal.managers.ActivityComponentManager(this) }
    override fun generatedComponent(): Any = components.generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        val root = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(root)
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(root.id, ManageFragment().apply { userVisibleHint = true }).commitNow()
    }
}

