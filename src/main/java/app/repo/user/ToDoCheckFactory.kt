package app.repo.user

/**
 * Constructor reference that wraps a to-do check result as an action.
 */
internal val ToDoCheckFactory = ToDoCheckResult::ToDoCheckedResult
