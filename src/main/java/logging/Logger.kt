/*
 * Gives Java and Kotlin callers one static entry per log level; each function passes its message
 * and arguments straight to the library call of that level.
 */
package logging

import com.orhanobut.logger.Logger as LogRegistry

/**
 * The app's debug log; it writes through the log adapters that TelreliaApplication registers.
 * Messages may be format strings filled from args.
 */
object Logger {
    @JvmStatic
    fun debug(message: String, vararg args: Any?) = LogRegistry.d(message, *args)

    /**
     * Logs at debug level, exactly as debug does.
     */
    @JvmStatic
    fun log(message: String, vararg args: Any?) = LogRegistry.d(message, *args)

    @JvmStatic
    fun info(message: String, vararg args: Any?) = LogRegistry.i(message, *args)

    @JvmStatic
    fun warn(message: String, vararg args: Any?) = LogRegistry.w(message, *args)

    @JvmStatic
    fun error(message: String, vararg args: Any?) = LogRegistry.e(message, *args)

    @JvmStatic
    fun error(throwable: Throwable?, message: String, vararg args: Any?) = LogRegistry.e(throwable, message, *args)

    /**
     * logError and logException only call error, so the throwable, null included, is passed on
     * unchanged.
     */
    @JvmStatic
    fun logError(message: String, vararg args: Any?) = error(message, *args)

    @JvmStatic
    fun logError(throwable: Throwable?, message: String, vararg args: Any?) = error(throwable, message, *args)

    @JvmStatic
    fun logException(throwable: Throwable?, message: String, vararg args: Any?) = error(throwable, message, *args)
}
