/*
 * Names item kinds with wire strings; DEFAULT maps to "organic", PR stays uppercase.
 */
package jp.telrelia.app.api.analytics

enum class SupershipItemType(val value: String) {
    DEFAULT("organic"),
    BANNER("banner"),
    PR("PR"),
}
