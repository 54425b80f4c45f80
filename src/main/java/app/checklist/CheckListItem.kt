package app.checklist

import androidx.annotation.StringRes
import jp.telrelia.app.util.DiffUtilAvailable

interface CheckListItem :  DiffUtilAvailable<CheckListItem> {

    /**
     * Identity is plain equality, so data classes match on all fields and BlankItem only ever
     * matches itself.
     */
    override fun isTheSame(other: CheckListItem): Boolean {
        return this == other
    }
    override fun isContentsTheSame(other: CheckListItem): Boolean {
        return this.isTheSame(other)
    }
    override fun getChangePayload(newItem: CheckListItem): Any? {
        return null
    }

    data class CheckList(
        val number: String,
        @StringRes val title: Int,
        @StringRes val content1: Int,
        @StringRes val content2: Int?,
        @StringRes val helpFileUrl: Int
    ) : CheckListItem {
        /**
         * Computed at construction, so copies made with copy() recompute it.
         */
        val content2Absent = content2 == null

    }

    object BlankItem : CheckListItem
    data class Footer(val isAgree: Boolean) : CheckListItem
}
