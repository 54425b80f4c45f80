/*
 * Abstract base that holds a donation rule model, which subclasses store in setDetailModel() and
 * read when they bind.
 */
package app.databinding;

import android.view.View;

import app.callbacks4.ScreenItem;
import androidx.databinding.ViewDataBinding;

public abstract class DetailBinding extends ViewDataBinding {
    public ScreenItem.DonationRuleItem detailModel;

    public abstract void setDetailModel(ScreenItem.DonationRuleItem donationRuleItem);

    public DetailBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
