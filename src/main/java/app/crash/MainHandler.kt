/*
 * Builds a Handler whose messages are asynchronous for a given Looper, and at object
 * initialization wraps one for the main looper in CrashHandler. On API 28 and up it calls
 * Handler.createAsync by reflection. Below that it reflects the hidden (Looper, Callback, boolean)
 * constructor, or falls back to a plain Handler.
 */
package app.crash

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

object MainHandler {
    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * Any throwable from reflection or construction leaves this null instead of failing object
     * initialization.
     */
    private val _handler: BaseUncaughtHandler? = try {
        CrashHandler(createMainHandler(Looper.getMainLooper()))
    } catch (e: Throwable) {
        null
    }

    /**
     * メインルーパー用の非同期ハンドラを生成する
     */
    fun createMainHandler(looper: Looper): Handler {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val createAsyncMethod = Handler::class.java
                .getDeclaredMethod("createAsync", Looper::class.java)
            return createAsyncMethod.invoke(null, looper) as Handler
        }
        val clazz = Handler::class.java

        val handlerConstructor: Constructor<Handler>
        try {
            handlerConstructor = clazz.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            )
        } catch (ignored: NoSuchMethodException) {
            // 非公開コンストラクタが無い場合は通常のハンドラを使う
            return Handler(looper)
        }

        // The true argument marks messages asynchronous.
        return handlerConstructor.newInstance(looper, null, true)
    }
}
