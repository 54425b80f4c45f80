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
 * `tap ID-OR-TEXT` (`ID@N`: the N-th view with that id; a touch at its centre on the top window), `type ID TEXT`, `submit ID` (the keyboard's search key), `scroll ID` (swipe up a list), `swipe ID left|right` (a finger across a pager, the way it moves; `edge`: from the view's left edge to the right, a screen swiped away), `back`, `wait MS`, `show`, `allow` / `deny` (a permission request),
 * `restart` (close every screen and start the app again), `open URI` (a link from outside, such
 * as a mail's, to the screen that takes it), `link URL` (the top web page follows a link), `notifications on|off` (switched in the
 * device settings while the app is away), `camera LINE|LINE` (the text in front of the camera), `push TITLE|BODY|PUSH_ID` (a push from
 * Firebase Messaging), `tap-push TITLE` (the user taps that notification), `pusher N` (the Pusher stand-in has N device tokens
 * registered), `card` (the user's My Number card held to the phone: its NFC tag goes to the activity in front; the screen is shown while it is read), `slow STEP` (STEP, the screen shown while its io work is held back), `loaded` (the top
 * web page reports it has loaded), `file TYPES ANSWER` (the top page's file input tapped; its chooser answered); `{mail:ADDRESS}` in a step is what the API stand-in last
 * mailed to ADDRESS, `{month+N}` the name of the month N months from now ("1月"), `{year+N}` the year N years on; a dialog over the screen is shown and tapped with it, and `back` closes it;
 * `#` starts a comment. A step that cannot be done fails the run.
 */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp", shadows = [PostingWebView::class]) // a phone's screen
class StartRunner {

    private val stack = ArrayList<ActivityController<out Activity>>()
    private var failure: Throwable? = null

    @Test
    fun start() {
        val steps = System.getProperty("steps")?.let { File(it).readLines() } ?: emptyList()
        server.ApiServerStub.start()
        // an error that reaches RxJava's last handler fails the run instead of being printed
        RxJavaPlugins.setErrorHandler { failure = failure ?: it }
        server.PusherServerStub.registeredTokens.clear()
        online()
        try { runScreens(steps) } finally {
            // the process ends: its waiting work with it
            androidx.work.WorkManager.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).cancelAllWork()
            server.ApiServerStub.stop(); RxJavaPlugins.reset()
        }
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
        fun step(line: String) {
            val word = line.substringBefore(' ')
            // {mail:ADDRESS} is what the API stand-in last mailed to ADDRESS (a code or a link's id): the step is printed with it
            // {month+N} is the name of the month N months from now ("1月"), as the app's calendars count their months; {year+N} the year N years on
            val rest = Regex("\\{mail:([^}]+)}").replace(line.substringAfter(' ', "")) { server.ApiServerStub.outbox.getValue(it.groupValues[1]) }
                .let { Regex("\\{(month|year)\\+(\\d+)}").replace(it) { m -> val n = m.groupValues[2].toLong()
                    if (m.groupValues[1] == "year") "${org.threeten.bp.Year.now().plusYears(n)}" else "${org.threeten.bp.YearMonth.now().plusMonths(n).monthValue}月" } }
            if ("{" in line) println("  (that is: $word $rest)")
            when (word) {
                "tap", "hold" -> find(rest)?.also { check(it.isEnabled) { "view '$rest' is off" } }?.let { touch(it, word == "hold") } ?: error("no view '$rest'")
                "type" -> (find(rest.substringBefore(' ')) as? EditText)?.let { reach(it) }?.setText(rest.substringAfter(' ', ""))
                    ?: error("no field '${rest.substringBefore(' ')}'")
                // the keyboard's search key in a field; a finger's swipe up a list
                "submit" -> (find(rest) as? TextView)?.let { reach(it) }?.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH) ?: error("no field '$rest'")
                "scroll" -> find(rest)?.let { reach(it) }?.let { swipe(it) } ?: error("no view '$rest'")
                "pull" -> pull(find(rest) ?: error("no view '$rest'"))
                // a finger's swipe sideways across a pager: right shows the page before, left the page after
                "swipe" -> rest.substringAfter(' ').let { way -> check(way in listOf("left", "right", "edge")) { "swipe left, right or edge, not '$way'" }
                    drag(find(rest.substringBefore(' ')) ?: error("no view '${rest.substringBefore(' ')}'"), way != "left", way == "edge") }
                "allow", "deny" -> answer(word == "allow")
                // back goes to the top window: a popup that takes focus closes, a dialog gets it, else the screen
                "back" -> popup()?.takeIf { it.isFocusable }?.dismiss() ?: dialog()?.onBackPressed() ?: top()?.onBackPressed()
                "wait" -> settle(rest.toLongOrNull() ?: 500)
                "show" -> Unit
                // a link opened from outside (a mail, a browser): the activity that takes the view intent
                "open" -> openLink(rest)
                // the page in the top web view follows a link (relative to the page), as a tap on it does
                "link" -> followLink(rest)
                // the user switches the app's notifications in the device settings, leaving the app and coming back
                "notifications" -> away { shadowOf(top()!!.getSystemService(android.app.NotificationManager::class.java)).setNotificationsEnabled(rest == "on") }
                // what is in front of the camera (a device): its lines of text, separated by |
                "camera" -> androidx.camera.view.CameraView.sceneLines = rest.split('|').map { it.trim() }
                // the user's My Number card held to the phone: Android hands its NFC tag to the activity in front
                "card" -> reading { stack.last().newIntent(jp.co.nri.en.ap.card.MyNumberCardReader.touch(jp.co.nri.en.ap.card.MyNumberCardReader.userCard)) }
                // the top web page has finished loading, as the device's web view reports it to the page's client
                "loaded" -> loaded()
                // a link of the top web page answers with a file of that type: the web view hands it to its download listener
                "download" -> download(rest.substringBefore(' '), rest.substringAfter(' '))
                // the top page's file input (of those types) tapped: the chooser it starts (now or once the camera is allowed) is answered
                "file" -> { chooserAnswer = rest.substringAfter(' '); fileInput(page(), rest.substringBefore(' ')) { println("  (the page's file input gets ${it?.toList()})") } }
                // Firebase Messaging delivers a push to the app's messaging service; the user taps the notification shown
                "push" -> push(rest.split('|').map { it.trim() })
                "tap-push" -> tapPush(rest)
                "pusher" -> registered(rest.toInt())
                // the site cancels a donation of an account (its back office, outside the app): LOGIN_ID ORDER_ID
                "cancel" -> server.ApiServerStub.cancelDonation(rest.substringBefore(' '), rest.substringAfter(' ').toLong())
                // the user closes every screen and starts the app again (its stored data stays)
                "restart" -> { stack.forEach { it.get().finish() }; settle(200); launch() }
                // the step with the app's io work held back until the screen is printed (what it shows meanwhile), then let go
                "slow" -> reading { step(rest) }
                else -> error("unknown step '$word'")
            }
        }
        for (raw in steps) {
            val line = raw.substringBefore('#').trim()
            if (line.isEmpty()) continue
            println("> $line")
            step(line)
            settle(200)
            show()
        }
    }

    private fun top(): Activity? = stack.lastOrNull()?.get()

    /** The dialogs and sheets on show over the top screen, the last shown on top. */
    private fun dialogs(): List<android.app.Dialog> = org.robolectric.shadows.ShadowDialog.getShownDialogs().distinct().filter { d ->
        d.isShowing && generateSequence(d.context) { (it as? android.content.ContextWrapper)?.baseContext }.firstOrNull { it is Activity }.let { it == null || it === top() } }
    private fun dialog(): android.app.Dialog? = dialogs().lastOrNull()
    private fun popup(): android.widget.PopupWindow? = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing }

    /** The windows on show, the top one last: the screen's, its dialogs and sheets, a popup window. */
    private fun windows(): List<View> = listOfNotNull(top()?.window?.decorView) + dialogs().mapNotNull { it.window?.decorView } + listOfNotNull(popup()?.contentView?.rootView)

    /** `URI` goes to the activity that Android resolves for it. */
    private fun openLink(line: String) {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val view = Intent(Intent.ACTION_VIEW, android.net.Uri.parse(line)).addCategory(Intent.CATEGORY_BROWSABLE)
        val target = app.packageManager.queryIntentActivities(view, 0).firstOrNull()?.activityInfo?.name ?: error("nothing opens '$line'")
        println("  -> $target")
        open(view.setClassName(app, target))
    }

    /** The top web page (a page is only loaded here, never finished, so its web view may still be hidden behind its progress). */
    private fun page(): android.webkit.WebView {
        fun pages(v: View): List<android.webkit.WebView> = if (v is android.webkit.WebView) listOf(v)
            else if (v is ViewGroup) (0 until v.childCount).flatMap { pages(v.getChildAt(it)) } else emptyList()
        return views().flatMap { pages(it) }.lastOrNull { shadowOf(it).lastLoadedUrl != null } ?: error("no web page")
    }

    private fun followLink(url: String) {
        val web = page()
        println("  (page ${web.url ?: shadowOf(web).lastLoadedUrl})")
        val target = java.net.URI(web.url ?: shadowOf(web).lastLoadedUrl ?: error("the web page has no address")).resolve(url).toString()
        if (!shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, target)) web.loadUrl(target)
    }

    /** The device is online (a connected, validated network), as its callbacks report it: work that waits for a network runs. */
    private fun online() {
        val connectivity = org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager::class.java)!!
        shadowOf(connectivity).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
            android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED))
        val capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        val network = connectivity.activeNetwork!!
        shadowOf(connectivity).setNetworkCapabilities(network, capabilities)
        shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(network, capabilities) }
    }

    private val notifications get() = org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager::class.java)!!

    /** A message (title, body, push id) as Firebase Messaging hands it to the service that takes its event in the manifest. */
    private fun push(fields: List<String>) {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val message = Intent(com.google.firebase.messaging.FirebaseMessagingService.ACTION_MESSAGING_EVENT).setPackage(app.packageName)
        listOf("title", "body", "push_id").zip(fields).forEach { (key, value) -> message.putExtra(key, value) }
        val service = app.packageManager.queryIntentServices(message, 0).firstOrNull()?.serviceInfo?.name ?: error("no service takes a push")
        Robolectric.buildService(Class.forName(service).asSubclass(android.app.Service::class.java), message.setClassName(app, service))
            .create().startCommand(0, 1).destroy()
    }

    /** The notification with that title is tapped: the system closes it (if it cancels itself) and sends its content intent. */
    private fun tapPush(title: String) {
        val shown = notifications.activeNotifications.lastOrNull { it.notification.extras.getCharSequence(android.app.Notification.EXTRA_TITLE)?.toString() == title }
            ?: error("no notification '$title'")
        if (shown.notification.flags and android.app.Notification.FLAG_AUTO_CANCEL != 0) notifications.cancel(shown.tag, shown.id)
        shown.notification.contentIntent.send()
    }

    /** Waits (up to 20 s) for the Pusher stand-in to have [count] device tokens registered. */
    private fun registered(count: Int) {
        val end = System.currentTimeMillis() + 20_000
        while (server.PusherServerStub.registeredTokens.size < count && System.currentTimeMillis() < end) settle(200)
        println("  (Pusher: tokens registered ${server.PusherServerStub.registeredTokens}, notifications opened " +
            "${server.PusherServerStub.openings.map { it.getInt("push_id") }})")
        check(server.PusherServerStub.registeredTokens.size == count) { "${server.PusherServerStub.registeredTokens.size} tokens registered, not $count" }
    }

    private fun loaded() {
        val web = page()
        val url = shadowOf(web).lastLoadedUrl
        println("  (page $url)")
        shadowOf(web).webViewClient.run { onPageStarted(web, url, null); onPageCommitVisible(web, url); onPageFinished(web, url) }
    }

    /** As the device's web view hands a file to the page's download listener; prints what the download manager was asked for. */
    private fun download(url: String, type: String) {
        val web = page()
        val target = java.net.URI(web.url ?: shadowOf(web).lastLoadedUrl).resolve(url).toString()
        val manager = shadowOf(web.context.getSystemService(android.app.DownloadManager::class.java))
        val before = manager.requestCount
        (shadowOf(web).downloadListener ?: error("the page takes no downloads")).onDownloadStart(target, web.settings.userAgentString, "", type, 0)
        for (id in before until manager.requestCount) shadowOf(manager.getRequest(id.toLong())).run {
            println("  (download manager: $uri $mimeType saved as ${destination?.lastPathSegment}; headers ${requestHeaders.joinToString { it.first }}; " +
                "Cookie: ${requestHeaders.lastOrNull { it.first == "Cookie" }?.second})") }
        if (manager.requestCount == before) println("  (download manager: nothing asked)")
    }

    /** The app goes to the background, [change] happens meanwhile, and the user comes back. */
    private fun away(change: () -> Unit) {
        val current = stack.last()
        current.pause().stop()
        // in the background: the stopped screen is not brought back to the front meanwhile (as settle would)
        shadowOf(Looper.getMainLooper()).idleFor(1000, TimeUnit.MILLISECONDS)
        change()
        current.restart().resume()
    }

    /** [hand] gives the app work (a card to read) whose Rx io work takes a while, as a card's reading does: the screen is shown meanwhile. */
    private fun reading(hand: () -> Unit) {
        val read = java.util.concurrent.CountDownLatch(1)
        val reader = java.util.concurrent.Executors.newCachedThreadPool()
        RxJavaPlugins.setIoSchedulerHandler { io.reactivex.schedulers.Schedulers.from { work -> reader.execute { read.await(); work.run() } } }
        try { hand(); shadowOf(Looper.getMainLooper()).idle(); println("  (the io work still running)"); show() }
        finally { RxJavaPlugins.setIoSchedulerHandler(null); read.countDown(); reader.shutdown() }
    }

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

    /** The screens under another one that has opened over them (paused and stopped, as Android does). */
    private val stopped = HashSet<ActivityController<out Activity>>()

    /** The intent each screen was started with, as its starter sent it (a result goes back by it). */
    private val origin = HashMap<ActivityController<out Activity>, Intent>()

    private fun open(intent: Intent, started: Intent = intent) {
        shadowOf(Looper.getMainLooper()).idle() // the work already queued runs before the screen below pauses
        stack.lastOrNull()?.takeIf { it !in stopped && !it.get().isFinishing }?.let { it.pause().stop(); stopped.add(it) }
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        stack.add(Robolectric.buildActivity(cls, intent).also { origin[it] = started }.setup())
    }

    /** Lets the main looper and background work run, then follows started and finished activities. */
    private fun settle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        var frames = 0L // at least [ms] of the app's time passes, however slow the machine
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS)
            // the screen is drawn each frame, which moves what scrolls on its own (a pager turning its page)
            windows().filter { it.width > 0 && it.height > 0 }.forEach { it.draw(canvas) }
            follow()
            failure?.let { throw it }
        } while (++frames * 20 < ms || System.currentTimeMillis() < end)
    }

    /** Activities started meanwhile open in the order they were started, the last on top (the shadows list each start twice, the last first). */
    private val canvas by lazy { android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888)) }

    private fun follow() {
        val current = top() ?: return
        val forResult = generateSequence { shadowOf(current).nextStartedActivityForResult }.toList()
        val started = generateSequence { shadowOf(current.application).nextStartedActivity }.toList().asReversed()
        if (started.isEmpty()) arrive(null) else started.forEach { arrive(it) }
        if (chooserAnswer != null) forResult.firstOrNull { it.intent.action == Intent.ACTION_CHOOSER }?.let { choose(current, it.intent) }
    }

    /** The answer a `file` step gives the chooser its page's input starts: `photo` (the camera's) or a picked file's URI. */
    private var chooserAnswer: String? = null

    private fun choose(from: Activity, chooser: Intent) {
        val choices = listOf(chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!) + chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)!!.map { it as Intent }
        println("  (chooser: ${choices.joinToString { "${it.action} ${it.type ?: it.getParcelableExtra<android.net.Uri>(android.provider.MediaStore.EXTRA_OUTPUT)}" }}; ${chooserAnswer} chosen)")
        answerChooser(from, chooser, chooserAnswer!!.also { chooserAnswer = null })
    }

    /** An activity started ([started], or none) opens over the stack, and the finished ones close. */
    private fun arrive(started: Intent?) {
        val next = started?.let { resolve(it) }
        if (next != null && next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) stack.forEach { it.get().finish() }
        // an activity of the stack started again with CLEAR_TOP: those above it close; with SINGLE_TOP it gets the
        // intent, else it closes too and opens anew
        val again = next?.takeIf { it.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0 }
            ?.let { n -> stack.indexOfLast { !it.get().isFinishing && it.get().javaClass.name == n.component!!.className } }?.takeIf { it >= 0 }
        val anew = again != null && next.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP == 0
        if (again != null) stack.drop(if (anew) again else again + 1).forEach { it.get().finish() }
        while (stack.isNotEmpty() && top()!!.isFinishing) {
            val done = stack.removeAt(stack.size - 1)
            // what it hands back (RESULT_CANCELED if it set none) waits for the screen under it to come to the front
            stack.lastOrNull()?.let { results[it] = Triple(origin.remove(done), shadowOf(done.get()).resultCode, shadowOf(done.get()).resultIntent) }
            (if (stopped.remove(done)) done else done.pause().stop()).destroy()
        }
        val front = stack.lastOrNull()
        if (next != null && (again == null || anew)) {
            println("  -> ${next.component!!.shortClassName}")
            open(next, started!!)
        } else if (front != null) { // the screen left on top comes to the front: a new intent first, a result after onStart
            if (next != null) println("  -> ${next.component!!.shortClassName} (again)").also { front.newIntent(next) }
            if (stopped.remove(front)) front.restart()
            results.remove(front)?.let { (asked, code, data) ->
                try { shadowOf(front.get()).receiveResult(asked, code, data) } // only a screen started for a result gets one
                catch (e: NullPointerException) { if (e.message?.startsWith("No intent matches") != true) throw e }
            }
            if (!(front.get() as androidx.lifecycle.LifecycleOwner).lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)) front.resume()
        }
    }

    private val results = HashMap<ActivityController<out Activity>, Triple<Intent?, Int, Intent?>>()

    /** The app's activity an intent starts (an implicit one as Android resolves it); what opens outside the app is only named. */
    private fun resolve(intent: Intent): Intent? {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val own = intent.component?.className ?: app.packageManager.queryIntentActivities(intent, 0)
            .firstOrNull { it.activityInfo.packageName == app.packageName }?.activityInfo?.name
        // the system's permission dialog shows as the screen's request (see show)
        if ((own == null || runCatching { Class.forName(own) }.isFailure) && intent.action != android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS) println("  -> outside the app: ${intent.action} ${intent.dataString ?: ""}")
        return own?.takeIf { runCatching { Class.forName(it) }.isSuccess }?.let { Intent(intent).setClassName(app, it) }
    }

    private fun views(): List<View> {
        val out = ArrayList<View>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE || hidden(v)) return
            val pager = v.parent as? ViewPager // a page beside the current one is not shown
            if (pager != null && pagePosition(v) != pager.currentItem) return
            out.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        windows().forEach { walk(it) }
        return out
    }

    /** Whether a view drawn after [v] (a later sibling of it or of a parent, or a view shown inside one: a screen's
     *  opaque root in a bare container) with an opaque background covers all of [v] that shows. */
    private fun hidden(v: View): Boolean {
        val seen = android.graphics.Rect().takeIf { v.getGlobalVisibleRect(it) } ?: return false
        fun covers(over: View): Boolean = over.visibility == View.VISIBLE && (over.background?.opacity == android.graphics.PixelFormat.OPAQUE &&
            android.graphics.Rect().let { over.getGlobalVisibleRect(it) && it.contains(seen) } || over is ViewGroup && (0 until over.childCount).any { covers(over.getChildAt(it)) })
        return generateSequence(v) { it.parent as? View }.zipWithNext().any { (child, parent) ->
            val g = parent as ViewGroup
            (g.indexOfChild(child) + 1 until g.childCount).any { covers(g.getChildAt(it)) }
        }
    }

    /** The pager position of a page view (ViewPager keeps it in its layout params), whatever its size. */
    private val pagePositionField = ViewPager.LayoutParams::class.java.getDeclaredField("position").apply { isAccessible = true }
    private fun pagePosition(v: View): Int? = (v.layoutParams as? ViewPager.LayoutParams)?.takeIf { !it.isDecor }?.let { pagePositionField.getInt(it) }

    private fun idName(v: View): String? =
        if (v.id == View.NO_ID || v.id ushr 24 == 0) null else runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull()

    private fun find(key: String): View? = Regex("(.+)@(\\d+)").matchEntire(key)?.let { m -> // ID@N: the N-th view with that id
        views().filter { idName(it) == m.groupValues[1] }.getOrNull(m.groupValues[2].toInt() - 1) }
        ?: views().lastOrNull { idName(it) == key }
        ?: views().lastOrNull { it is TextView && it.text.toString() == key }?.let { if (link(it) != null) it else clickable(it) }

    private fun clickable(v: View): View {
        var p: View? = v
        while (p != null && !p.isClickable && p.parent !is android.widget.AdapterView<*>) {
            overlay(p)?.let { return it }
            p = p.parent as? View
        }
        return p ?: v
    }

    /** A clickable view drawn over [v] that covers it (a transparent button over a label): the finger's tap lands on it. */
    private fun overlay(v: View): View? = (v.parent as? ViewGroup)?.let { g ->
        (g.indexOfChild(v) + 1 until g.childCount).map { g.getChildAt(it) }.lastOrNull {
            it.isClickable && it.visibility == View.VISIBLE && it.left <= v.left && it.top <= v.top && it.right >= v.right && it.bottom >= v.bottom
        }
    }

    /** A link in a text (a clickable span): a finger on it is what taps it. */
    private fun link(v: View): android.text.style.ClickableSpan? =
        ((v as? TextView)?.text as? android.text.Spanned)?.let { t -> t.getSpans(0, t.length, android.text.style.ClickableSpan::class.java).firstOrNull() }

    private fun label(v: View) = idName(v) ?: (v as? TextView)?.text

    /** [v] if a finger can reach it: on the top window and on screen. */
    private fun <V : View> reach(v: V): V {
        check(v.rootView === windows().last()) { "'${label(v)}' is under another window" }
        check(v.getGlobalVisibleRect(android.graphics.Rect())) { "'${label(v)}' is off screen" + IntArray(2).also { v.getLocationInWindow(it) }.toList() + " ${v.width}x${v.height} in ${v.rootView.width}x${v.rootView.height}" }
        return v
    }

    private val firstTouchTarget = ViewGroup::class.java.getDeclaredField("mFirstTouchTarget").apply { isAccessible = true }

    /** The view that took the touch going down through [v] (each group keeps the child it handed it to). */
    private fun taker(v: View): View = (v as? ViewGroup)?.let { firstTouchTarget.get(it) }
        ?.let { t -> taker(t.javaClass.getField("child").get(t) as View) } ?: v

    /** A tap as a finger's: down and up at the centre of what shows of [v] (on a link, at the link), sent to its window. */
    private fun touch(v: View, hold: Boolean = false) {
        val seen = android.graphics.Rect().also { reach(v).getGlobalVisibleRect(it) }
        var (x, y) = seen.exactCenterX() to seen.exactCenterY()
        val layout = (v as? TextView)?.layout
        var unplaced: android.text.style.ClickableSpan? = null
        link(v)?.takeIf { layout != null }?.let { span ->
            val text = (v as TextView).text as android.text.Spanned
            val start = text.getSpanStart(span)
            val line = layout!!.getLineForOffset(start)
            val origin = IntArray(2).also { v.getLocationInWindow(it) }
            // where the text's layout puts the link on its line (the offset a touch on the line's text maps to)
            val at = (layout.getLineLeft(line).toInt()..layout.getLineRight(line).toInt()).filter { layout.getOffsetForHorizontal(line, it.toFloat()).let { o -> span in text.getSpans(o, o, span.javaClass) } }
            x = origin[0] + v.totalPaddingLeft + (at.getOrNull(at.size / 2)?.let { it + 0.5f } ?: layout.getPrimaryHorizontal(start)) - v.scrollX
            // Robolectric's text measure (no fonts) may give the link no place: then its movement method's click stands in
            if (at.isEmpty() && v.movementMethod is android.text.method.LinkMovementMethod) unplaced = span
            y = origin[1] + v.totalPaddingTop + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f - v.scrollY
        }
        val root = v.rootView
        val time = android.os.SystemClock.uptimeMillis()
        val taken = root.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
        val taker = if (taken) taker(root) else null
        // the touch is the view's if it, a view inside it, or the list it is a row of takes it
        val own = taker != null && (generateSequence(taker) { it.parent as? View }.any { it === v }
            || (taker is android.widget.AdapterView<*> && generateSequence(v) { it.parent as? View }.any { it === taker }))
        if (!own) {
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_CANCEL, x, y, 0))
            error("the touch on '${label(v)}' lands on ${taker?.let { "${it.javaClass.simpleName} '${label(it)}'" } ?: "nothing that takes it"}")
        }
        // a long press: the finger stays down until the view takes it as one
        if (hold) settle(android.view.ViewConfiguration.getLongPressTimeout() + 100L)
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(time, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, x, y, 0))
        unplaced?.onClick(v)
    }

    private val scrollState = androidx.recyclerview.widget.RecyclerView::class.java.getDeclaredMethod("setScrollState", Int::class.java).apply { isAccessible = true }

    /** A finger drags [v] up as far as it goes and lets go: a list tells its listeners of the drag and of its end, as it would. */
    private fun swipe(v: View) {
        (v as? androidx.recyclerview.widget.RecyclerView)?.let { scrollState.invoke(it, androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_DRAGGING) }
        v.scrollBy(0, 100000)
        (v as? androidx.recyclerview.widget.RecyclerView)?.let { scrollState.invoke(it, androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE) }
    }

    /** A finger drags [v] (a list) down from near its top, by half the screen, and lets go: a pull to refresh. */
    private fun pull(v: View) {
        val seen = android.graphics.Rect().also { reach(v).getGlobalVisibleRect(it) }
        // the frames after the finger lets go carry the spinner to its place; the end of that move starts the refresh
        stroke(v, seen.exactCenterX(), seen.top + 10f, 0f, v.rootView.height / 2f)
    }

    /** A finger drags [v] (a pager) sideways across three quarters of it and lets go, to the right if [right], else to the left;
     *  from [v]'s left edge if [fromEdge] (where a screen that swipes away takes the finger). */
    private fun drag(v: View, right: Boolean, fromEdge: Boolean = false) {
        val seen = android.graphics.Rect().also { reach(v).getGlobalVisibleRect(it) }
        val dx = seen.width() * (if (right) 0.75f else -0.75f)
        // the frames after the finger lets go carry the page to its place
        stroke(v, if (fromEdge) seen.left + 4f else seen.exactCenterX() - dx / 2, seen.exactCenterY(), dx, 0f)
    }

    /** A finger down at ([x], [y]) on [v]'s window, moved by ([dx], [dy]) in ten steps a frame apart, then let go; the
     *  window's frames are then drawn, each at its frame's time, as its frame loop draws them. */
    private fun stroke(v: View, x: Float, y: Float, dx: Float, dy: Float) {
        val root = v.rootView
        val time = android.os.SystemClock.uptimeMillis()
        fun send(action: Int, part: Float) =
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(time, android.os.SystemClock.uptimeMillis(), action, x + dx * part, y + dy * part, 0))
        send(android.view.MotionEvent.ACTION_DOWN, 0f)
        for (step in 1..10) { settle(16); send(android.view.MotionEvent.ACTION_MOVE, step / 10f) }
        send(android.view.MotionEvent.ACTION_UP, 1f)
        drawFrames(root, 30, 20)
    }

    private var toasts = 0
    private val toastText = org.robolectric.shadows.ShadowToast::class.java.getDeclaredField("text").apply { isAccessible = true }

    private fun show() {
        val a = top()
        println("== ${a?.javaClass?.simpleName ?: "no activity"}")
        for (v in views()) {
            val id = idName(v)
            val text = (v as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
            // a pager's page on show, a list's rows (its adapter's items, on show or not), a pull's spinner while it turns
            val page = ((v as? ViewPager)?.let { " page ${it.currentItem + 1}/${it.adapter?.count}" } ?: "") +
                ((v as? androidx.recyclerview.widget.RecyclerView)?.adapter?.let { " (${it.itemCount} rows)" } ?: "") +
                (if ((v as? androidx.swiperefreshlayout.widget.SwipeRefreshLayout)?.isRefreshing == true) " (refreshing)" else "")
            // an image without an id by what it shows, its drawable (as a text by its text)
            val image = (v as? android.widget.ImageView)?.takeIf { id == null }?.drawable?.let { shadowOf(it).createdFromResId }?.takeIf { it > 0 }
                ?.let { " @${v.resources.getResourceTypeName(it)}/${v.resources.getResourceEntryName(it)}" } ?: ""
            val state = page + (if (v is Checkable) (if (v.isChecked) " [x]" else " [ ]") else "") + (if (v.isEnabled) "" else " (off)")
            if (id != null || text != null || page != "" || image != "") {
                println("  ${v.javaClass.simpleName}" + (id?.let { " #$it" } ?: "") + image + (text?.let { " \"$it\"" } ?: "") + state)
            }
        }
        pendingRequest()?.let { println("  (asks for ${it.requestedPermissions.joinToString()})") }
        // the toasts shown since the last screen
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).shownToasts.drop(toasts).forEach {
            println("  (toast \"${toastText.get(shadowOf(it))}\")") }
        toasts = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).shownToasts.size
        // the notifications on show in the status bar
        notifications.activeNotifications.forEach { n -> n.notification.extras.let {
            println("  (notification \"${it.getCharSequence(android.app.Notification.EXTRA_TITLE)}\" \"${it.getCharSequence(android.app.Notification.EXTRA_TEXT)}\")") } }
    }
}
