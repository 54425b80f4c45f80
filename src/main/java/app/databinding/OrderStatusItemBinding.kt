/*
 * Binds one selectable row in a list of application statuses and, on tap, asks for the row's
 * status to be saved. The row has an icon, a label, a background chosen by the row's position, a
 * divider and a fade on the label. setAvatarModel stores the row item and marks bit 0x1;
 * setLabelModel stores the status screen and marks 0x2, which feeds only the click handler.
 * executeBindings takes and clears the bits under the lock and reapplies all views for bits 0x1 or
 * 0x4. The click sends the update result into the screen's action dispatcher.
 */
package app.databinding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import actions.UpdatingResultFactory
import ui.binding.BindingAdapters
import app.callback.ClickListener
import app.onestop.list.OneStopOrderListItem
import app.rx.RxUtils
import app.text.TextJoiner
import app.ui.fragment2.OneStopOrderStatusFragment
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import jp.telrelia.app.api.mapToApiResult
import jp.telrelia.app.model.onestop.OneStopApplicationStatus

class OrderStatusItemBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View, objects: Array<out Any?>
) : AbstractIconTextBinding(bindingComponent, root, objects[2] as ImageView?,
    objects[1] as TextView?
), ClickListener.Listener {

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null)
    )

    var mDirtyFlags: Long = -1
    /**
     * Private aliases for the base class's avatarModel and labelModel fields, so the setters,
     * bindings and click handler read the same storage.
     */
    private var mAvatarModel: OneStopOrderListItem.ApplicationStatus? get() = avatarModel; set(value) { avatarModel = value }
    private var mLabelModel: OneStopOrderStatusFragment? get() = labelModel; set(value) { labelModel = value }
    val rowClickListener: ClickListener

    override fun setAvatarModel(viewModel: OneStopOrderListItem.ApplicationStatus?) {
        mAvatarModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(60)
        super.requestRebind()
    }

    override fun setLabelModel(fragment: OneStopOrderStatusFragment?) {
        mLabelModel = fragment
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(75)
        super.requestRebind()
    }

    /**
     * Ignores the tap without the status screen; with it, the row item must be set or the !!
     * throws. A missing order key or order item also drops the tap.
     */
    override fun _internalCallbackOnClick(sourceId: Int) {
        val x = mLabelModel
        val y = mAvatarModel
        if (x != null) {
            val item = y!!
            val viewModel = x.viewModel
            val status = item.status
            val orderKey = viewModel.orderKey
            if (orderKey != null) {
                val orderItem = viewModel.orderItem
                if (orderItem != null) {
                    val orderId = orderItem.orderId
                    // Loading is switched on before the request starts.
                    viewModel.loading.accept(true)
                    val actions = viewModel.actions
                    val completable = actions.statusUpdater.updateStatus(orderKey, orderId, status)
                    // The update completes with no value, so andThen turns its success into a
                    // single (orderId, status) pair for the result factory.
                    val single = RxUtils.subscribeOn(
                        completable.andThen(Single.just(Pair(orderId, status))),
                        "subscribeOn(...)"
                    )
                    // The pair goes through mapToApiResult and UpdatingResultFactory and the
                    // result is dispatched; the subscription is kept in the actions' disposables.
                    single.mapToApiResult().map(UpdatingResultFactory)
                        .subscribe(actions.dispatcher::dispatch)
                        .addTo(actions.disposables)
                }
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val avatarModel = mAvatarModel
        var iconViewVisible = false
        var rootLayoutBackgroundDrawable: Drawable? = null
        var labelViewText: String? = null
        var labelViewEnabled = false
        var labelViewAlpha = 0f
        var rootLayoutClickable = false
        var dividerVisibility = false
        // With no row item every value keeps its default: the icon shows, label and background are
        // cleared, the row is not clickable, the divider is gone and the label is faded to 0.2.
        if (dirtyFlags and 0x5L != 0L) {
            var selected = false
            if (avatarModel != null) {
                // The divider is shown only on the last row.
                dividerVisibility = avatarModel.isLastItem
                // read context.getDrawable
                rootLayoutBackgroundDrawable = AppCompatResources.getDrawable(
                    root.context,
                    if (avatarModel.isFirstItem) {
                        2131230881
                    } else if (avatarModel.isLastItem) {
                        2131230879
                    } else {
                        2131230880
                    }
                )
                labelViewEnabled = avatarModel.isEnabled
                val context = root.context
                // Example: DOCUMENT_COMPLETED joins a shared prefix with its own suffix through
                // TextJoiner, while NONE and NO_APPLICATION use one string each.
                labelViewText = when (avatarModel.status) {
                    OneStopApplicationStatus.NONE -> context.getString(2131821130)
                    OneStopApplicationStatus.DOCUMENT_COMPLETED ->
                        TextJoiner.join(context.getString(2131821128), context.getString(2131821129))
                    OneStopApplicationStatus.ONLINE_COMPLETED ->
                        TextJoiner.join(context.getString(2131821128), context.getString(2131821131))
                    OneStopApplicationStatus.NO_APPLICATION -> context.getString(2131821137)
                    OneStopApplicationStatus.DUPLICATION ->
                        TextJoiner.join(context.getString(2131821126), context.getString(2131821127))
                }
                rootLayoutClickable = avatarModel.isSelectable
                selected = avatarModel.isSelected
            }
            if (dirtyFlags and 0x5L != 0L) {
                dirtyFlags = dirtyFlags or if (labelViewEnabled) 0x10L else 0x8L
            }
            // Enabled rows are fully opaque; disabled ones are drawn at 20% alpha.
            labelViewAlpha = if (labelViewEnabled) 1.0f else 0.2f
            // The icon is hidden on the selected row.
            iconViewVisible = !selected
        }
        if (dirtyFlags and 0x5L != 0L) {
            BindingAdapters.visibleOrInvisible(iconView, iconViewVisible)
            TextViewBindingAdapter.setText(labelView, labelViewText)
            rootLayout.background = rootLayoutBackgroundDrawable
            // isClickable is set after setOnClickListener, which makes a view clickable, so a row
            // that is not selectable ends up unclickable.
            rootLayout.setOnClickListener(rowClickListener)
            rootLayout.isClickable = rootLayoutClickable
            BindingAdapters.visibleOrGone(divider, dividerVisibility)
            // Alpha is applied only on SDK 11 and later.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                labelView.alpha = labelViewAlpha
            }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    val divider: View
    val rootLayout: ConstraintLayout

    init {
        iconView.setTag(null)
        labelView.setTag(null)
        rootLayout = objects[0] as ConstraintLayout
        rootLayout.setTag(null)
        divider = objects[3] as View
        divider.setTag(null)
        setRootTag(root)
        rowClickListener = ClickListener(this, 1)
        invalidateAll()
    }
}
