/*
 * Constructor reference wrapping a one-stop check Result in an OneStopCheckedResult action.
 */
package app.repo.user

internal val OneStopCheckFactory = ToDoCheckResult::OneStopCheckedResult
