/*
 * Holds a tracking ID plus credentials; only code in this module can construct it.
 */
package jp.co.elviro.rtoaster.core.data

data class RtoasterAccount internal constructor(
        val trackingId: String,
        val userName: String,
        val password: String)
