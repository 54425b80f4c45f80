/*
 * Response that carries a single non-null one-stop eligibility status.
 */
package jp.telrelia.app.model.manage

interface ToDoOneStopCheckResponseInterface {
    val oneStopStatus: OneStopStatus
}
