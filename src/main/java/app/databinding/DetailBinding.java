package app.databinding;

import android.view.View;

import app.callbacks4.ScreenItem;
import r0.g_2;

/**
 * Base whose only model is a donation rule item, set through setDetailModel.
 */
public abstract class DetailBinding extends g_2 {
    public ScreenItem.DonationRuleItem detailModel;

    public abstract void setDetailModel(ScreenItem.DonationRuleItem donationRuleItem);

    public DetailBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
