/*
 * Binds a notification row. The title is bold while unread and the date uses a fixed pattern. An
 * included donation-certificate binding gets the same item and is gone when the item has no
 * certificate. A row click reports the news id to the presenter. The constructor finds five slots
 * with mapBindings and passes slots 3, 2, 4 and 1 to the superclass. init registers the included
 * binding, creates a single ClickListener with id 1 and calls invalidateAll. Setters mark bits
 * that executeBindings reads and clears under a lock, and each pass ends by flushing the included
 * binding.
 */
package app.databinding

import android.graphics.Typeface
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import binding.ViewBindingAdapters
import app.callback.ClickListener
import com.facebook.drawee.view.SimpleDraweeView
import jp.telrelia.app.ui.notification.NotificationViewItem.NotificationCellViewItem
import jp.telrelia.app.ui.notification.NotificationListener
import jp.telrelia.app.ui.notification.NotificationCellPresenter
import org.threeten.bp.format.DateTimeFormatter

class NewsDonationDetailBinding private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : BaseNewsDonationDetailBinding(component, view, bindings[3] as NotificationDonationCertificateItem, bindings[2] as TextView, bindings[4] as SimpleDraweeView, bindings[1] as TextView), ClickListener.ClickHandler {

    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 5, sIncludes, sViewsWithIds))

    /**
     * Bits: 0x1 included binding changed, 0x2 item, 0x4 listener, 0x8 full invalidation. init's
     * invalidateAll replaces the starting -1 with 0x8.
     */
    var dirtyFlags: Long = -1L

    val rootLayout: ConstraintLayout
    val clickListener: ClickListener

    override fun setItem(item: NotificationCellViewItem?) {
        this.notificationItem = item
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2
        }
        notifyPropertyChanged(60)
        super.requestRebind()
    }
    /**
     * Bit 0x4 is in no mask of executeBindings. A new listener updates no view and is read only
     * when the row is clicked.
     */
    override fun setListener(listener: NotificationListener?) {
        this.notificationListener = listener
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4
        }
        notifyPropertyChanged(75)
        super.requestRebind()
    }
    /**
     * sourceId is ignored because only one ClickListener exists. A missing listener or item drops
     * the click. The listener must be a NotificationCellPresenter, or the cast throws
     * ClassCastException.
     */
    override fun _internalCallbackOnClick(sourceId: Int) {
        val listener = notificationListener ?: return
        val item = notificationItem ?: return
        val newsId = item.cellItem.newsId
        (listener as NotificationCellPresenter).onItemClick(newsId)
    }
    public override fun executeBindings() {
        var notificationItemCellItemNewsTitle: String? = null
        var notificationItemCellItemNewsDate: String? = null
        var notificationItemCellItemNoDonationCertificate = false
        var notificationItemCellItemNewsUnread = false
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val notificationItem: NotificationCellViewItem? = this.notificationItem

        if ((dirtyFlags and 0xAL) != 0L) {
            var notificationItemCellItemHasDonationCertificate = false
            var notificationItemCellItemReadFlg = false
            if (notificationItem != null) {
                // read notification.cellItem.newsTitle
                notificationItemCellItemNewsTitle = notificationItem.cellItem.newsTitle ?: ""
                // read notification.cellItem.readFlg
                notificationItemCellItemReadFlg = notificationItem.cellItem.readFlg
                // read notification.cellItem.donationCertificate
                notificationItemCellItemHasDonationCertificate = notificationItem.cellItem.donationCertificate != null
                // HH is a 24-hour field, so 2:05 pm shows as 14:05 after the date.
                val formatter = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm")
                val newsDate = notificationItem.cellItem.newsDate
                notificationItemCellItemNewsDate = formatter.format(newsDate)
            }
            // A null item leaves both flags false, so the certificate item is gone and the title
            // is bold.
            notificationItemCellItemNoDonationCertificate = !notificationItemCellItemHasDonationCertificate
            notificationItemCellItemNewsUnread = !notificationItemCellItemReadFlg
        }
        // batch finished
        if ((dirtyFlags and 0xAL) != 0L) {
            // Only hands the item to the included binding. Its views change when executeBindingsOn
            // runs at the end of this pass.
            donationCertificateItem.setNotification(notificationItem)
            ViewBindingAdapters.setGone(donationCertificateItem.root, notificationItemCellItemNoDonationCertificate)

            TextViewBindingAdapter.setText(this.dateView, notificationItemCellItemNewsDate)

            TextViewBindingAdapter.setText(this.titleView, notificationItemCellItemNewsTitle)
            this.titleView.setTypeface(null, if (notificationItemCellItemNewsUnread) Typeface.BOLD else Typeface.NORMAL)
        }
        // The click listener is attached only on a full invalidation.
        if ((dirtyFlags and 0x8L) != 0L) {

            this.rootLayout.setOnClickListener(this.clickListener);
        }
        ViewDataBinding.executeBindingsOn(donationCertificateItem)
    }

    /**
     * Pending if this binding's flags or the included binding still need a pass.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (donationCertificateItem.hasPendingBindings()) {
            return true
        }
        return false
    }
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L
        }
        // Invalidates the included binding too, so both rebind fully on the next pass.
        donationCertificateItem.invalidateAll()
        super.requestRebind()
    }
    public override fun onFieldChange(localFieldId: Int, container: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeContainer(container as NotificationDonationCertificateItem?, fieldId)
            }
        }
        return false
    }
    /**
     * Only fieldId 0 sets 0x1 and returns true to request a rebind. 0x1 is in no mask here, so
     * that pass only flushes the included binding.
     */
    private fun onChangeContainer(container: NotificationDonationCertificateItem?, fieldId: Int): Boolean {
        // fieldId 0 means that every property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }
    init {
        // setContainedBinding makes the included binding send its rebind requests through this
        // one.
        setContainedBinding(this.donationCertificateItem)
        this.rootLayout = bindings[0] as ConstraintLayout
        rootLayout.setTag(null)
        dateView.setTag(null)
        titleView.setTag(null)
        setRootTag(view)
        this.clickListener = ClickListener(this, 1)
        this.invalidateAll()
    }
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts?
        val sViewsWithIds: SparseIntArray?

            init {
            // Five slots match the mapBindings count. The include goes at slot 3, which the
            // constructor casts to NotificationDonationCertificateItem. The view id below maps to
            // slot 4, the SimpleDraweeView.
            sIncludes = ViewDataBinding.IncludedLayouts(5)
            sIncludes?.setIncludes(0, arrayOf("view_notification_donation_certificate_item"), intArrayOf(3),
                    intArrayOf(2131493147))
            sViewsWithIds = SparseIntArray()
            sViewsWithIds?.put(2131296892, 4)
        }
    }
}
