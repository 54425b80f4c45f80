/*
 * Shows a donation-certificate notification cell from a NotificationCellViewItem: apply id, entry
 * date, a shipping-status string resource and a shipping date. Each view's visibility is the
 * inverse of the item's read flag. setNotification sets bit 0x1 and invalidateAll sets bit 0x2.
 * executeBindings takes and clears the bits. When either bit is set, it recomputes every text from
 * the current notification and writes all views in one batch.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter
import binding.ViewBindingAdapters
import jp.telrelia.app.model.notification.NewsDonationCertificateItemInterface
import jp.telrelia.app.ui.notification.NotificationViewItem.NotificationCellViewItem
import org.threeten.bp.format.DateTimeFormatter

class NewsDonationCertificateBinding : NotificationBinding {
    /**
     * JvmField exposes the flags to Java callers as a plain field with no accessor.
     */
    @JvmField
    var dirtyFlags: Long = 0

    override fun setNotification(notification: NotificationCellViewItem?) {
        this.notification = notification
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1
        }
        notifyPropertyChanged(60)
        super.requestRebind()
    }
    public override fun executeBindings() {
        var c: NewsDonationCertificateItemInterface? = null
        val notificationCellItemReadFlg: Boolean
        var notificationCellItemDonationCertificateEntryDate: String? = null
        var notificationCellItemDonationCertificateShippingDate: String? = null
        var notificationCellItemDonationCertificateApplyId: String? = null

        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val notification = this.notification

        var notificationCellItemDonationCertificateExportCompletedAs: Int = 0

        // When the notification is null, readFlg is false and the texts stay null (status 0). So
        // every view is made visible with cleared text.
        if ((dirtyFlags and 0x3L) != 0L) {
            if (notification != null) {
                notificationCellItemReadFlg = notification.cellItem.readFlg
                val notificationRoot = root.context
                c = notification.cellItem.donationCertificate
                // The date pattern is read from a string resource. A missing certificate gives ""
                // in place of a date.
                notificationCellItemDonationCertificateEntryDate = if (c == null) "" else c.entryDate.format(DateTimeFormatter.ofPattern(notificationRoot.getString(2131821112)))
                val notificationCellItemDonationCertificateShippingDateNotificationRoot = root.context
                val notificationCellItemDonationCertificateShippingDateC = notification.cellItem.donationCertificate
                // Picks the shipping text in this order. A set shippingDate uses one pattern. If
                // there is none, priorShippingDate uses a second pattern, but only while
                // isShippingCompleted is false. Anything else gives "". Example: shippingDate
                // null, priorShippingDate set and isShippingCompleted true gives "".
                notificationCellItemDonationCertificateShippingDate = if (notificationCellItemDonationCertificateShippingDateC != null) {
                    val shippingDate = notificationCellItemDonationCertificateShippingDateC.shippingDate
                    val priorShippingDate = notificationCellItemDonationCertificateShippingDateC.priorShippingDate
                    if (shippingDate != null) {
                        shippingDate.format(DateTimeFormatter.ofPattern(notificationCellItemDonationCertificateShippingDateNotificationRoot.getString(2131821115)))
                    } else if (priorShippingDate != null && !notificationCellItemDonationCertificateShippingDateC.isShippingCompleted) {
                        DateTimeFormatter.ofPattern(notificationCellItemDonationCertificateShippingDateNotificationRoot.getString(2131821113)).format(priorShippingDate)
                    } else ""
                } else ""
                // Picks between two status string resources. A null certificate gives the second
                // one, because null == true is false.
                notificationCellItemDonationCertificateExportCompletedAs =
                        if (notification.cellItem.donationCertificate?.isShippingCompleted == true) 2131821110 else 2131821114
                        notificationCellItemDonationCertificateApplyId = notification.cellItem.donationCertificate?.applyId ?: ""
            } else {
                notificationCellItemReadFlg = false
            }
        } else {
            // This value is never read, because the batch below is skipped when neither bit is
            // set.
            notificationCellItemReadFlg = false
        }
        val notificationCellItemReadFlgAs = notificationCellItemReadFlg

        // batch finished
        if ((dirtyFlags and 0x3L) != 0L) {
            ViewBindingAdapters.setVisible(this.titleView, !notificationCellItemReadFlgAs)

            // Apply id goes to bodyView, entry date to statusView, the status resource to
            // extraView and the shipping date to footerView. dateView's visibility is set but its
            // text is not.
            TextViewBindingAdapter.setText(this.bodyView, notificationCellItemDonationCertificateApplyId)

            ViewBindingAdapters.setVisible(this.bodyView, !notificationCellItemReadFlgAs)
            ViewBindingAdapters.setVisible(this.dateView, !notificationCellItemReadFlgAs)

            TextViewBindingAdapter.setText(this.statusView, notificationCellItemDonationCertificateEntryDate)

            ViewBindingAdapters.setVisible(this.statusView, !notificationCellItemReadFlgAs)

            // 0 means no status was chosen (null notification). TextView.setText with resource id
            // 0 cannot resolve a string, so the text is cleared instead.
            if (notificationCellItemDonationCertificateExportCompletedAs != 0) {
                this.extraView.setText(notificationCellItemDonationCertificateExportCompletedAs)
            } else {
                TextViewBindingAdapter.setText(this.extraView, null)
            }
            ViewBindingAdapters.setVisible(this.extraView, !notificationCellItemReadFlgAs)

            TextViewBindingAdapter.setText(this.footerView, notificationCellItemDonationCertificateShippingDate)

            ViewBindingAdapters.setVisible(this.footerView, !notificationCellItemReadFlgAs)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }
    override fun invalidateAll() {
        synchronized(this) {
            // Sets exactly 0x2 instead of OR-ing. Any pending 0x1 is dropped, since 0x2 alone
            // already triggers the full batch.
            dirtyFlags = 0x2L
        }
        super.requestRebind()
    }

    constructor(component: DataBindingComponent?, root: View, textViewDotted: TextView, textViewApplyId: TextView, textViewLabel: TextView, textViewEntryDate: TextView, textViewShippingStatus: TextView, textViewShippingDate: TextView) : super(component, root, textViewDotted, textViewApplyId, textViewLabel, textViewEntryDate, textViewShippingStatus, textViewShippingDate)

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

            init {
            // Maps three layout view ids to binding slots 7, 8 and 9.
            sViewsWithIds.put(2131296386, 7)
            sViewsWithIds.put(2131296385, 8)
            sViewsWithIds.put(2131296384, 9)
        }
    }
}
