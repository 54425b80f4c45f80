/*
 * Holds a package name and a version name with data-class equality and copy.
 */
package jp.co.elviro.rtoaster.core.data

data class AppInfo(val packageName: String, val versionName: String)
