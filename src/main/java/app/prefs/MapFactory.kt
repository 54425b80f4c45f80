/*
 * Supplies a new, empty HashMap each time it is invoked.
 */
package app.prefs

object MapFactory : () -> MutableMap<String, Any?> {
    override fun invoke(): MutableMap<String, Any?> {
        return HashMap()
    }
}
