// Stand-in for the New Relic agent's instrumentation helpers, which are not served: the agent's
// build plugin rewrites calls to go through them; here they hand the call on to the platform
// (android.util.Log, URLConnection, JSON, SQLite) without recording anything.
package com.newrelic.agent.android.instrumentation

import android.util.Log
import org.json.JSONArray
import java.net.URLConnection

object LogInstrumentation {
    @JvmStatic
    fun d(tag: String, message: String): Int = Log.d(tag, message)

    @JvmStatic
    fun d(tag: String, message: String, tr: Throwable?): Int = Log.d(tag, message, tr)

    @JvmStatic
    fun i(tag: String, message: String): Int = Log.i(tag, message)

    @JvmStatic
    fun w(tag: String, message: String): Int = Log.w(tag, message)

    @JvmStatic
    fun w(tag: String, message: String, tr: Throwable?): Int = Log.w(tag, message, tr)

    @JvmStatic
    fun e(tag: String, message: String): Int = Log.e(tag, message)
}

object URLConnectionInstrumentation {
    @JvmStatic
    fun openConnection(connection: URLConnection): URLConnection = connection
}

object JSONArrayInstrumentation {
    @JvmStatic
    fun toString(json: JSONArray): String = json.toString()
}

object JSONObjectInstrumentation {
    @JvmStatic
    fun toString(json: org.json.JSONObject): String = json.toString()
}

object SQLiteInstrumentation {
    @JvmStatic
    fun rawQuery(db: android.database.sqlite.SQLiteDatabase, sql: String, args: Array<String>?): android.database.Cursor =
        db.rawQuery(sql, args)

    @JvmStatic
    fun delete(db: android.database.sqlite.SQLiteDatabase, table: String, where: String?, args: Array<String>?): Int =
        db.delete(table, where, args)

    @JvmStatic
    fun insertWithOnConflict(db: android.database.sqlite.SQLiteDatabase, table: String, nullColumnHack: String?,
                             values: android.content.ContentValues?, conflict: Int): Long =
        db.insertWithOnConflict(table, nullColumnHack, values, conflict)

    @JvmStatic
    fun query(db: android.database.sqlite.SQLiteDatabase, distinct: Boolean, table: String, columns: Array<String>?,
              selection: String?, args: Array<String>?, groupBy: String?, having: String?, orderBy: String?,
              limit: String?): android.database.Cursor =
        db.query(distinct, table, columns, selection, args, groupBy, having, orderBy, limit)

    @JvmStatic
    fun update(db: android.database.sqlite.SQLiteDatabase, table: String, values: android.content.ContentValues?,
               where: String?, args: Array<String>?): Int = db.update(table, values, where, args)
}
