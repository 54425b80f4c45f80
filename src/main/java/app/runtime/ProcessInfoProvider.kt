/*
 * Builds crash-report process details from the platform's process list. getSameUidProcesses
 * collects the running processes that share the app's uid. getCurrentProcess picks this process
 * from that list by pid or, when it is absent, builds a fallback entry from the pid and the
 * platform-reported process name.
 */
package app.runtime

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import report.CrashReport.Session.Event.AppState.ProcessDetails
import report.ProcessDetailsValue

object ProcessInfoProvider {

    private fun createProcessInfo(
        processName: String,
        pid: Int,
        importance: Int = 0,
        isDefaultProcess: Boolean = false,
    ): ProcessDetails {
        val builder = ProcessDetailsValue.Builder()
        builder.processName = processName
        builder.pid = pid
        // 設定済み項目のビットフラグ (1: pid, 2: importance, 4: defaultProcess)
        val flags = (builder.setFlags.toInt() or 1).toByte()
        builder.importance = importance
        builder.defaultProcess = isDefaultProcess
        builder.setFlags = (flags.toInt() or 2 or 4).toByte()
        return builder.build()
    }

    fun getSameUidProcesses(context: Context): ArrayList<ProcessDetails> {
        val uid = context.applicationInfo.uid
        val processName = context.applicationInfo.processName
        // A missing service or a null process list yields an empty list, while a listed process
        // with a null name throws.
        return (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)
            ?.runningAppProcesses
            .orEmpty()
            .filterNotNull()
            .filter { it.uid == uid }
            .mapTo(arrayListOf()) {
                val name = it.processName ?: throw NullPointerException("Null processName")
                // Only a process whose name equals the application's own process name is marked as
                // default.
                createProcessInfo(name, it.pid, it.importance, name == processName)
            }
    }

    fun getCurrentProcess(context: Context): ProcessDetails {
        val pid = Process.myPid()
        return getSameUidProcesses(context).firstOrNull { it.pid == pid } ?: createProcessInfo(
            pid = pid,
            processName = when {
                // The fallback keeps importance 0 and isDefaultProcess false; below API 28 its
                // name is empty.
                Build.VERSION.SDK_INT >= 33 -> Process.myProcessName()
                Build.VERSION.SDK_INT >= 28 -> Application.getProcessName() ?: ""
                else -> ""
            },
        )
    }
}
