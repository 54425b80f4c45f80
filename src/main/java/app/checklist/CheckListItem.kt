package app.checklist

import androidx.annotation.StringRes
import jp.telrelia.app.R
import jp.telrelia.app.util.DiffUtilAvailable

sealed interface CheckListItem :  DiffUtilAvailable<CheckListItem> {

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

    data class CheckListEntry(
        val id: String,
        @StringRes val titleResource: Int,
        @StringRes val contentText: Int,
        @StringRes val linkTextResource: Int?,
        @StringRes val labelResource: Int,
        @StringRes val helpPage: Int = R.string.checklist_help_url
    ) : CheckListItem {
        /**
         * Computed at construction, so copies made with copy() recompute it.
         */
        val content2Absent = linkTextResource == null

        // Names the item binding reads: the step number, its label, the text and the optional hint.
        val title: String get() = id
        val labelRes: Int get() = labelResource
        val descriptionRes: Int get() = contentText
        val hintRes: Int? get() = linkTextResource
        /** The hint row's flag for BindingAdapters.setVisible, which takes a hidden flag: true when there is no hint. */
        val hasHint: Boolean get() = content2Absent

    }

    object BlankItem : CheckListItem
    data class FooterItem(val isAgree: Boolean) : CheckListItem
}
