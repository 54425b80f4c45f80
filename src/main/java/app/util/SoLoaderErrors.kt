// Moved out of AppUtils.kt: SoLoader's link-error wrapping (a library copy of a newer SoLoader than
// the one Fresco 2.5.0 takes; nothing of the app calls it). Left out of the build.
package app.util

import com.facebook.soloader.o_2
import com.facebook.soloader.SoLoaderCorruptedLibFileError as v_2
import com.facebook.soloader.SoLoaderCorruptedLibNameError as w_2
import com.facebook.soloader.SoLoaderULError as y_2
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import java.util.regex.Pattern

object SoLoaderErrors {
    fun wrapLinkError(s: String, e: UnsatisfiedLinkError): y_2 {
        // The ELF check runs first, so a corrupted file is reported as such even when the name
        // also has non-ASCII characters.
        val linkError = if (e.message?.contains("ELF") == true) {
            o_2.a("Corrupted lib file detected")
            v_2(s, e.toString())
        } else {
            val matcher = Pattern.compile("\\P{ASCII}+").matcher(s)
            if (matcher.find()) {
                LogInstrumentation.w("SoLoader", "Library name is corrupted, contains non-ASCII characters " + matcher.group())
                o_2.a("Corrupted lib name detected")
                w_2(s, "corrupted lib name: " + e.toString())
            } else {
                y_2(s, e.toString())
            }
        }
        // Keeps the original link error as the cause, so its stack trace survives the
        // wrapping.
        linkError.initCause(e)
        return linkError
    }
}
