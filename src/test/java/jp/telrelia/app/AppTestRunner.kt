package jp.telrelia.app

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method

/**
 * Robolectric as Android starts an app: the manifest's content providers (WorkManager's and the
 * process lifecycle's start-up providers, Pusher's store) are created before Application.onCreate.
 * Robolectric's environment can do so but leaves it off by default.
 * The process lifecycle is a library singleton that outlives each test's application: after a test
 * that left its screens started, it goes back to "created", so the next test's process starts in
 * the background as a new process would; the other singletons bound to one test's application are
 * dropped, so the next test's application makes its own.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }

    override fun afterTest(method: FrameworkMethod, bootstrappedMethod: Method) {
        super.afterTest(method, bootstrappedMethod)
        val loader = bootstrappedMethod.declaringClass.classLoader
        val owner = loader.loadClass("androidx.lifecycle.ProcessLifecycleOwner")
        fun field(name: String) = owner.getDeclaredField(name).apply { isAccessible = true }
        val process = field("sInstance").get(null)
        mapOf("mStartedCounter" to 0, "mResumedCounter" to 0, "mPauseSent" to true, "mStopSent" to true)
            .forEach { (name, value) -> field(name).set(process, value) }
        val state = loader.loadClass("androidx.lifecycle.Lifecycle\$State")
        val registry = field("mRegistry").get(process)
        registry.javaClass.getMethod("setCurrentState", state).invoke(registry, state.getField("CREATED").get(null))
        // its observers (the ended test's application, told it stopped) go with that process: a new one has none
        val next = loader.loadClass("androidx.lifecycle.LifecycleRegistry")
            .getConstructor(loader.loadClass("androidx.lifecycle.LifecycleOwner")).newInstance(process)
        field("mRegistry").set(process, next)
        next.javaClass.getMethod("setCurrentState", state).invoke(next, state.getField("CREATED").get(null))
        // Singletons that a new process would not have, bound to this test's application: the start-up
        // initializers, WorkManager and its constraint trackers, the Pusher client with its settings,
        // the FCM stand-in
        fun clear(name: String, vararg fields: String) = fields.forEach { f ->
            loader.loadClass(name).getDeclaredField(f).apply { isAccessible = true }.set(null, null)
        }
        clear("androidx.startup.AppInitializer", "sInstance")
        clear("androidx.work.impl.WorkManagerImpl", "sDefaultInstance", "sDelegatedInstance")
        clear("androidx.work.impl.constraints.trackers.Trackers", "sInstance")
        clear("pusher.PusherClient", "instance")
        clear("pusher.PusherManager", "instance")
        clear("pusher.PusherPreferences", "instance")
        clear("com.google.firebase.messaging.FirebaseMessaging", "instance")
        // FileProvider's roots, kept per authority, are the ended test's files
        (loader.loadClass("androidx.core.content.FileProvider").getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }
}

/** Runs the main looper for [ms] of wall time, as the app would run meanwhile: its posted work and its delayed work that falls due. */
fun settleMainLooper(ms: Long) {
    val end = System.currentTimeMillis() + ms
    do {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        Thread.sleep(20)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(20, java.util.concurrent.TimeUnit.MILLISECONDS)
    } while (System.currentTimeMillis() < end)
}

/** The API stand-in's test user (or the account [loginId]) signed in: the token its login answers. */
@JvmOverloads fun standInToken(loginId: String = server.ApiServerStub.LOGIN_ID): String = server.ApiServerStub.answer("login", server.ApiServerStub.Call(
    mapOf("login_id" to loginId, "password" to server.ApiServerStub.PASSWORD), null)).body["token"] as String

/**
 * A finger's pull down from the top of [v] (a list in a pull-to-refresh layout), sent to its window; then the
 * window is drawn for a while, as a device draws its frames, so the layout's spinner animation ends and it refreshes.
 */
fun pullDown(v: android.view.View) {
    val at = IntArray(2).also { v.getLocationInWindow(it) }
    fingerStroke(v, at[0] + v.width / 2f, at[1] + 10f, 0f, 800f, 20, 10, 50)
    drawFrames(v.rootView, 50, 20)
}

/**
 * A finger down at ([x], [y]) in [v]'s window, moved by ([dx], [dy]) in [moves] even moves [moveMs] apart, and let go
 * [upMs] after the last: the events are sent to the window at those times.
 */
fun fingerStroke(v: android.view.View, x: Float, y: Float, dx: Float, dy: Float, moves: Int, moveMs: Long, upMs: Long) {
    val time = android.os.SystemClock.uptimeMillis()
    fun send(action: Int, part: Float, t: Long) =
        v.rootView.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + t, action, x + dx * part, y + dy * part, 0))
    send(android.view.MotionEvent.ACTION_DOWN, 0f, 0)
    for (i in 1..moves) send(android.view.MotionEvent.ACTION_MOVE, i.toFloat() / moves, i * moveMs)
    send(android.view.MotionEvent.ACTION_UP, 1f, moves * moveMs + upMs)
}

/**
 * [frames] frames of the window of [root], each drawn at its frame's time as the window's frame loop draws it, [frameMs]
 * of the app's time apart ([wallMs] of real time too, for work on other threads): what moves on its own goes on.
 */
fun drawFrames(root: android.view.View, frames: Int, frameMs: Long, wallMs: Long = 0) {
    val canvas = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.width, root.height, android.graphics.Bitmap.Config.ARGB_8888))
    val attachInfo = android.view.View::class.java.getDeclaredField("mAttachInfo").apply { isAccessible = true }.get(root)
    val drawingTime = attachInfo.javaClass.getDeclaredField("mDrawingTime").apply { isAccessible = true }
    repeat(frames) {
        drawingTime.setLong(attachInfo, android.os.SystemClock.uptimeMillis())
        root.draw(canvas)
        if (wallMs > 0) Thread.sleep(wallMs)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(frameMs, java.util.concurrent.TimeUnit.MILLISECONDS)
    }
}

/** The device's network comes up (connected and validated), as its callbacks report it: work waiting for a network runs. */
fun networkUp() {
    val connectivity = org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager::class.java)!!
    org.robolectric.Shadows.shadowOf(connectivity).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
        android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED))
    val capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
    org.robolectric.Shadows.shadowOf(capabilities).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI)
    org.robolectric.Shadows.shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
    org.robolectric.Shadows.shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    val network = connectivity.activeNetwork!!
    org.robolectric.Shadows.shadowOf(connectivity).setNetworkCapabilities(network, capabilities)
    org.robolectric.Shadows.shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(network, capabilities) }
}

/** [v] and every view under it, parents first. */
fun views(v: android.view.View): List<android.view.View> =
    listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

/** The screen [from] started last, opened with the intent it was started with, as Android opens it (waits up to 5 s for the start). */
fun openedFrom(from: android.app.Activity): android.app.Activity {
    val end = System.currentTimeMillis() + 5000
    var started: android.content.Intent? = null
    while (started == null && System.currentTimeMillis() < end) {
        settleMainLooper(20)
        started = org.robolectric.Shadows.shadowOf(from).nextStartedActivity
    }
    val intent = started ?: throw AssertionError("no screen was opened from ${from.javaClass.simpleName}")
    return org.robolectric.Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(android.app.Activity::class.java), intent).setup().get()
}

/** A tap on the text [text] under [root] (the last view showing it): the click goes to the clickable view the text belongs to. */
fun tapText(root: android.view.View, text: String) {
    val label = views(root).lastOrNull { it.isShown && (it as? android.widget.TextView)?.text?.toString() == text } ?: throw AssertionError("no '$text' on screen")
    generateSequence(label) { it.parent as? android.view.View }.first { it.isClickable }.performClick()
}

/**
 * The page in [web] has its `<input type=file accept=[accept]>` tapped: the device's web view hands it to the page's chrome
 * client, and what the input gets goes to [gets]. The device's system chooser (the android package's) takes ACTION_CHOOSER.
 */
fun fileInput(web: android.webkit.WebView, accept: String, gets: (Array<android.net.Uri>?) -> Unit) {
    val chooser = android.content.ComponentName("android", "com.android.internal.app.ChooserActivity")
    val device = org.robolectric.Shadows.shadowOf(web.context.packageManager).apply { addActivityIfNotPresent(chooser) }
    if (device.getIntentFiltersForActivity(chooser).isEmpty())
        device.addIntentFilterForActivity(chooser, android.content.IntentFilter(android.content.Intent.ACTION_CHOOSER).apply { addCategory(android.content.Intent.CATEGORY_DEFAULT) })
    org.robolectric.Shadows.shadowOf(web).webChromeClient.onShowFileChooser(web, { gets(it) }, object : android.webkit.WebChromeClient.FileChooserParams() {
        override fun getMode() = MODE_OPEN
        override fun getAcceptTypes() = arrayOf(accept)
        override fun isCaptureEnabled() = false
        override fun getTitle(): CharSequence? = null
        override fun getFilenameHint(): String? = null
        override fun createIntent() = android.content.Intent(android.content.Intent.ACTION_GET_CONTENT).setType(accept)
    })
}

/**
 * The user answers [chooser], which [from] started: `photo` (its camera choice writes a photo to the address the app gives it)
 * or a picked file's URI.
 */
fun answerChooser(from: android.app.Activity, chooser: android.content.Intent, answer: String) {
    val picked = if (answer == "photo") null else android.content.Intent().setData(android.net.Uri.parse(answer))
    if (picked == null) chooser.getParcelableArrayExtra(android.content.Intent.EXTRA_INITIAL_INTENTS)!!.map { it as android.content.Intent }
        .single { it.action == android.provider.MediaStore.ACTION_IMAGE_CAPTURE }.getParcelableExtra<android.net.Uri>(android.provider.MediaStore.EXTRA_OUTPUT)!!
        .let { from.contentResolver.openOutputStream(it)!! }.let { out ->
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out)
            // Robolectric releases the provider's file descriptor through java.io's fields (opened to it in the pom's argLine)
            out.close()
        }
    org.robolectric.Shadows.shadowOf(from).receiveResult(chooser, android.app.Activity.RESULT_OK, picked)
}
