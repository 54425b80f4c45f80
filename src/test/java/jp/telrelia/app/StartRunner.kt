package jp.telrelia.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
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
 * `tap ID-OR-TEXT`, `type ID TEXT`, `back`, `wait MS`, `show`; `#` starts a comment.
 */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class StartRunner {

    private val stack = ArrayList<ActivityController<out Activity>>()

    @Test
    fun start() {
        val steps = System.getProperty("steps")?.let { File(it).readLines() } ?: emptyList()
        server.ApiServerStub.start()
        try { runScreens(steps) } finally { server.ApiServerStub.stop() }
    }

    fun runScreens(steps: List<String>) {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = app.packageManager.queryIntentActivities(launch, 0).first().activityInfo.name
        open(Intent(launch).setClassName(app, launcher))
        show()
        for (raw in steps) {
            val line = raw.substringBefore('#').trim()
            if (line.isEmpty()) continue
            println("> $line")
            val word = line.substringBefore(' ')
            val rest = line.substringAfter(' ', "")
            when (word) {
                "tap" -> find(rest)?.performClick() ?: println("  (no view '$rest')")
                "type" -> (find(rest.substringBefore(' ')) as? EditText)?.setText(rest.substringAfter(' ', ""))
                    ?: println("  (no field '${rest.substringBefore(' ')}')")
                "back" -> top()?.onBackPressed()
                "wait" -> settle(rest.toLongOrNull() ?: 500)
                "show" -> Unit
                else -> println("  (unknown step '$word')")
            }
            settle(200)
            show()
        }
    }

    private fun top(): Activity? = stack.lastOrNull()?.get()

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
        } while (System.currentTimeMillis() < end)
    }

    private fun follow() {
        val current = top() ?: return
        val started = shadowOf(current).nextStartedActivityForResult
        val next = started?.intent ?: shadowOf(current.application).nextStartedActivity
        if (next?.component != null && runCatching { Class.forName(next.component!!.className) }.isSuccess) {
            println("  -> ${next.component!!.shortClassName}")
            open(next)
        }
        while (stack.isNotEmpty() && top()!!.isFinishing) {
            val done = stack.removeAt(stack.size - 1)
            val result = shadowOf(done.get())
            done.pause().stop().destroy()
            stack.lastOrNull()?.let { below ->
                if (result.resultIntent != null || result.resultCode != 0) {
                    shadowOf(below.get()).receiveResult(done.intent, result.resultCode, result.resultIntent)
                }
                below.resume()
            }
        }
    }

    private fun views(): List<View> {
        val out = ArrayList<View>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            out.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        top()?.window?.decorView?.let { walk(it) }
        return out
    }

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
            if (id != null || text != null) {
                println("  ${v.javaClass.simpleName}" + (id?.let { " #$it" } ?: "") + (text?.let { " \"$it\"" } ?: ""))
            }
        }
    }
}
