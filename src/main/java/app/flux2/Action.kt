/*
 * Actions for the flux flow; SetYear carries a year as a string.
 */
package app.flux2

interface Action {
    data class SetYear(val year: String): Action
}
