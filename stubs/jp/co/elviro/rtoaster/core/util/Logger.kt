// Stand-in for the Rtoaster SDK's logger (jp.co.elviro.rtoaster.core.util), a vendor part that is
// not in the tree: messages at or above the set level go to android.util.Log through the default
// logger, which a DI container may replace.
package jp.co.elviro.rtoaster.core.util

import android.util.Log

open class Logger {

    enum class Level(val priority: Int) { Verbose(Log.VERBOSE), Debug(Log.DEBUG), Info(Log.INFO), Warn(Log.WARN), Error(Log.ERROR), None(Int.MAX_VALUE) }

    open fun log(level: Level, tag: String, message: String, throwable: Throwable?) {
        Log.println(level.priority, tag, if (throwable == null) message else message + "\n" + Log.getStackTraceString(throwable))
    }

    companion object {
        @Volatile
        private var defaultLogger = Logger()

        @Volatile
        private var level = Level.Warn

        @JvmStatic
        fun setDefaultLogger(logger: Logger) {
            defaultLogger = logger
        }

        @JvmStatic
        fun setLevel(level: Level) {
            this.level = level
        }

        internal fun write(level: Level, tag: String, message: String, throwable: Throwable? = null) {
            if (level.priority >= this.level.priority) defaultLogger.log(level, tag, message, throwable)
        }
    }
}

fun Logger.Companion.d(tag: String, message: String) = write(Logger.Level.Debug, tag, message)

fun Logger.Companion.debug(tag: String, message: String) = write(Logger.Level.Debug, tag, message)

fun Logger.Companion.info(tag: String, message: String) = write(Logger.Level.Info, tag, message)

fun Logger.Companion.w(tag: String, message: String) = write(Logger.Level.Warn, tag, message)

fun Logger.Companion.warn(tag: String, message: String) = write(Logger.Level.Warn, tag, message)

fun Logger.Companion.e(tag: String, message: String, throwable: Throwable? = null) = write(Logger.Level.Error, tag, message, throwable)

fun Logger.Companion.error(tag: String, message: String, throwable: Throwable? = null) = write(Logger.Level.Error, tag, message, throwable)
