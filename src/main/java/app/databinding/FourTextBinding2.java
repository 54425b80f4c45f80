/*
 * Abstract binding for four text views plus a donation item and a presenter. Subclasses store the
 * item and presenter through setItem and setModel. The constructor assigns the views to mDateView,
 * mTotalView, mNoteView and mMessageView in argument order. No observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import donation.ui.DonationHistoryItem;
import donation.ui.DonationHistoryPresenter;

public abstract class FourTextBinding2 extends androidx.databinding.ViewDataBinding {
    public DonationHistoryItem.OtherDonationHistoryItem mItemHolder;
    public DonationHistoryPresenter mDetailsModel;
    public final TextView mDateView;
    public final TextView mMessageView;
    public final TextView mNoteView;
    public final TextView mTotalView;

    public FourTextBinding2(androidx.databinding.DataBindingComponent dataBindingComponent, View view, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        super(dataBindingComponent, view, 0);
        this.mDateView = textView;
        this.mTotalView = textView2;
        this.mNoteView = textView3;
        this.mMessageView = textView4;
    }

    public abstract void setModel(DonationHistoryPresenter presenter);

    public abstract void setItem(DonationHistoryItem.OtherDonationHistoryItem otherItem);
}
