package jp.telrelia.app.model.manage

/**
 * Immutable pair of check type and new state; build a new one to change.
 */
data class ToDoUpdateInfo(
    val checkType: ToDoCheckType,
    val isChecked: Boolean,
)
