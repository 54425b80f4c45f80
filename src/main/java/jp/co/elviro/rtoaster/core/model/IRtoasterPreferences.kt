/*
 * Declares key-based reading and writing of string, long, boolean and string-list values; every
 * getter defaults its fallback to null and every setter accepts a null value.
 */
package jp.co.elviro.rtoaster.core.model

interface IRtoasterPreferences {

    fun getString(key: String, defaultValue: String? = null): String?

    fun getLong(key: String, defaultValue: Long? = null): Long?

    fun getBoolean(key: String, defaultValue: Boolean? = null): Boolean?

    fun getStringList(key: String, defaultValue: List<String>? = null): List<String>?

    fun setString(key: String, value: String?)

    fun setLong(key: String, value: Long?)

    fun setBoolean(key: String, value: Boolean?)

    fun setStringList(key: String, value: List<String>?)
}
