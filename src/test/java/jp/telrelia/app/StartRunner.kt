package jp.telrelia.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import io.reactivex.plugins.RxJavaPlugins
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.LooperMode
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The start command (see README): runs the app as Android would, TelreliaApplication and then the
 * manifest's launcher activity, with the API server stand-in running, and prints what each screen
 * shows. `-Dsteps=FILE` names a file of steps, one a line:
 * `tap ID-OR-TEXT`, `type ID TEXT`, `back`, `wait MS`, `show`, `allow` / `deny` (a permission request),
 * `restart` (close every screen and start the app again);
 * `#` starts a comment. A step that cannot be done fails the run.
 */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class StartRunner {

    private val stack = ArrayList<ActivityController<out Activity>>()
    private var failure: Throwable? = null

    @Test
    fun start() {
        val steps = System.getProperty("steps")?.let { File(it).readLines() } ?: emptyList()
        server.ApiServerStub.start()
        // an error that reaches RxJava's last handler fails the run instead of being printed
        RxJavaPlugins.setErrorHandler { failure = failure ?: it }
        try { runScreens(steps) } finally { server.ApiServerStub.stop(); RxJavaPlugins.reset() }
    }

    /** Opens the manifest's launcher activity, as the home screen does. */
    private fun launch() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = app.packageManager.queryIntentActivities(launch, 0).first().activityInfo.name
        open(Intent(launch).setClassName(app, launcher))
    }

    fun runScreens(steps: List<String>) {
        launch()
        show()
        for (raw in steps) {
            val line = raw.substringBefore('#').trim()
            if (line.isEmpty()) continue
            println("> $line")
            val word = line.substringBefore(' ')
            val rest = line.substringAfter(' ', "")
            when (word) {
                "tap" -> find(rest)?.also { check(it.isEnabled) { "view '$rest' is off" } }?.performClick() ?: error("no view '$rest'")
                "type" -> (find(rest.substringBefore(' ')) as? EditText)?.setText(rest.substringAfter(' ', ""))
                    ?: error("no field '${rest.substringBefore(' ')}'")
                "allow", "deny" -> answer(word == "allow")
                "back" -> top()?.onBackPressed()
                "wait" -> settle(rest.toLongOrNull() ?: 500)
                "show" -> Unit
                // the user closes every screen and starts the app again (its stored data stays)
                "restart" -> { stack.forEach { it.get().finish() }; settle(200); launch() }
                else -> error("unknown step '$word'")
            }
            settle(200)
            show()
        }
    }

    private fun top(): Activity? = stack.lastOrNull()?.get()

    private var answered: Any? = null

    /** The user's answer to the system's permission dialog that the top activity opened. */
    private fun pendingRequest() = top()?.let { shadowOf(it).lastRequestedPermission }?.takeIf { it !== answered }

    private fun answer(yes: Boolean) {
        val request = pendingRequest() ?: error("no permission request")
        answered = request
        val permissions = request.requestedPermissions
        if (yes) shadowOf(top()!!.application).grantPermissions(*permissions)
        top()!!.onRequestPermissionsResult(request.requestCode, permissions, IntArray(permissions.size) { if (yes) 0 else -1 })
    }

    private fun open(intent: Intent) {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        stack.add(Robolectric.buildActivity(cls, intent).setup())
    }

    /** Lets the main looper and background work run, then follows started and finished activities. */
    private fun settle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS)
            follow()
            failure?.let { throw it }
        } while (System.currentTimeMillis() < end)
    }

    private fun follow() {
        val current = top() ?: return
        // each start is listed both for the activity and for the application: take it from both
        val started = shadowOf(current).nextStartedActivityForResult
        val next = shadowOf(current.application).nextStartedActivity.let { started?.intent ?: it }
            ?.takeIf { it.component != null && runCatching { Class.forName(it.component!!.className) }.isSuccess }
        if (next != null && next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) stack.forEach { it.get().finish() }
        while (stack.isNotEmpty() && top()!!.isFinishing) {
            val done = stack.removeAt(stack.size - 1)
            val result = shadowOf(done.get())
            done.pause().stop().destroy()
            stack.lastOrNull()?.let { below ->
                if (result.resultIntent != null || result.resultCode != 0) {
                    shadowOf(below.get()).receiveResult(done.intent, result.resultCode, result.resultIntent)
                }
                if (!below.get().isFinishing) below.resume()
            }
        }
        if (next != null) {
            println("  -> ${next.component!!.shortClassName}")
            open(next)
        }
    }

    private fun views(): List<View> {
        val out = ArrayList<View>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            val pager = v.parent as? ViewPager // a page beside the current one is not shown
            if (pager != null && pagePosition(v) != pager.currentItem) return
            out.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        top()?.window?.decorView?.let { walk(it) }
        // a popup window on show (a screen's menu) is over the screen
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing }?.contentView?.let { walk(it) }
        return out
    }

    /** The pager position of a page view (ViewPager keeps it in its layout params), whatever its size. */
    private val pagePositionField = ViewPager.LayoutParams::class.java.getDeclaredField("position").apply { isAccessible = true }
    private fun pagePosition(v: View): Int? = (v.layoutParams as? ViewPager.LayoutParams)?.takeIf { !it.isDecor }?.let { pagePositionField.getInt(it) }

    private fun idName(v: View): String? =
        if (v.id == View.NO_ID) null else runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull()

    private fun find(key: String): View? = views().lastOrNull { idName(it) == key }
        ?: views().lastOrNull { it is TextView && it.text.toString() == key }?.let { clickable(it) }

    private fun clickable(v: View): View {
        var p: View? = v
        while (p != null && !p.isClickable) p = p.parent as? View
        return p ?: v
    }

    private fun show() {
        val a = top()
        println("== ${a?.javaClass?.simpleName ?: "no activity"}")
        for (v in views()) {
            val id = idName(v)
            val text = (v as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
            val page = (v as? ViewPager)?.let { " page ${it.currentItem + 1}/${it.adapter?.count}" } ?: ""
            val state = page + (if (v is Checkable) (if (v.isChecked) " [x]" else " [ ]") else "") + (if (v.isEnabled) "" else " (off)")
            if (id != null || text != null || page != "") {
                println("  ${v.javaClass.simpleName}" + (id?.let { " #$it" } ?: "") + (text?.let { " \"$it\"" } ?: "") + state)
            }
        }
        pendingRequest()?.let { println("  (asks for ${it.requestedPermissions.joinToString()})") }
    }
}
