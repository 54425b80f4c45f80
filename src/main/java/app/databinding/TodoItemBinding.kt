/*
 * Binds a checklist entry row with an icon, title, subtitle, value, hint text and the button in
 * slot 3. setHeader stores the entry with bit 0x1, setMetrics stores the fragment with bit 0x2 and
 * invalidateAll sets 0x4. executeBindings copies the entry's texts and hint flag into the views
 * when 0x1 or 0x4 is pending, and attaches the click callback on a full rebind. A click uses both
 * the fragment and the entry to launch a help activity through the fragment's launcher.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.ActivityOptionsCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter
import app.callback.ClickListener
import app.checklist.CheckListItem
import app.checklist.OnestopPrepareFragment
import androidx.fragment.app.activityViewModels
import app.onestop2.OneStopViewModel
import ui.binding.BindingAdapters
import jp.telrelia.app.R
import jp.telrelia.app.ui.main.manage.TodoHelpActivity

class TodoItemBinding : ItemSummaryBinding, ClickListener.Listener {
    val mCallback6: ClickListener
    val deleteButton: ImageButton
    /**
     * Bits: 0x1 header, 0x2 fragment, 0x4 full rebind. All bits start set until the constructor's
     * invalidateAll replaces them with 0x4.
     */
    var dirtyFlags: Long = -1

    constructor(bindingComponent: DataBindingComponent, view: View) : this(
        bindingComponent,
        view,
        mapBindings(
            bindingComponent,
            view,
            10,
            null,
            sViewsWithIds
        )
    )

    private constructor(bindingComponent: DataBindingComponent, view: View, bindings: Array<Any>) : super(
        bindingComponent,
        view,
        bindings[5] as ImageView,
        bindings[4] as TextView,
        bindings[6] as TextView,
        bindings[1] as TextView,
        bindings[2] as TextView
    ) {
        (bindings[0] as LinearLayout).tag = null
        this.deleteButton = bindings[3] as ImageButton
        deleteButton.tag = null
        iconView.tag = null
        subtitleView.tag = null
        detailView.tag = null
        titleView.tag = null
        valueView.tag = null
        setRootTag(view)
        // Created with this binding as its listener and source id 1, and attached to deleteButton
        // by the first full bind.
        mCallback6 = ClickListener(this, 1)
        invalidateAll()
    }

    override fun setHeader(header: CheckListItem.CheckListEntry?) {
        mHeader = header
        synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
        notifyPropertyChanged(60)
        super.requestRebind()
    }

    /**
     * Bit 0x2 drives no view. mMetrics is read only on click.
     */
    override fun setMetrics(fragment: OnestopPrepareFragment?) {
        mMetrics = fragment
        synchronized(this) { dirtyFlags = dirtyFlags or 0x2L }
        notifyPropertyChanged(75)
        super.requestRebind()
    }

    override fun _internalCallbackOnClick(sourceId: Int) {
        // Nothing happens unless mMetrics is set, and once it is, mHeader must also be set or a!!
        // throws.
        val d = mMetrics
        val a = mHeader
        if (d != null) {
            val entry = a!!
            // The session timeout is refreshed even when the fragment has no activity and nothing
            // is launched.
            d.activityViewModels<OneStopViewModel>().value.refreshSessionTimeout()
            val activity = d.activity
            if (activity != null) {
                // The intent carries the entry's helpPage, and the transition options come from
                // the same activity.
                val intent = TodoHelpActivity.createIntent(activity, 2131821251, entry.helpPage, false, null)
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity)
                d.todoHelpLauncher.launch(intent, options)
            }
        }
    }

    override fun executeBindings() {
        var hint: String? = null
        var labelRes = 0
        var title: String? = null
        var descriptionRes = 0
        var hasHint = false
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        // Despite its name, this local holds mHeader, the checklist entry.
        val metrics: CheckListItem.CheckListEntry? = mHeader
        if ((dirtyFlags and 0x5L) != 0L && metrics !== null) {
            val context = root.context
            val hintRes = metrics.hintRes
            // A null hintRes gives an empty hint string rather than null.
            hint = if (hintRes == null) "" else context.getString(hintRes)
            labelRes = metrics.labelRes
            title = metrics.title
            descriptionRes = metrics.descriptionRes
            hasHint = metrics.hasHint
        }
        // mCallback6 never changes, so attaching it once on the full rebind is enough.
        if ((dirtyFlags and 0x4L) != 0L) {
            deleteButton.setOnClickListener(mCallback6)
        }
        // When the header is null, this block writes the defaults declared above: null texts, zero
        // resource ids and hasHint false.
        if ((dirtyFlags and 0x5L) != 0L) {
            // The icon and the hint text take the same hasHint value.
            BindingAdapters.setVisible(iconView, hasHint)
            subtitleView.setText(descriptionRes)
            BindingAdapters.setVisible(detailView, hasHint)
            TextViewBindingAdapter.setText(detailView, hint)
            TextViewBindingAdapter.setText(titleView, title)
            valueView.setText(labelRes)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * No fields are observed, so only the setters trigger rebinds.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // Maps three layout ids to slots 7 to 9 of the ten slots built in the constructor.
            sViewsWithIds.put(R.id.first_card, 7)
            sViewsWithIds.put(R.id.checklist_item, 8)
            sViewsWithIds.put(R.id.checklist_item_hint, 9)
        }
    }
}
