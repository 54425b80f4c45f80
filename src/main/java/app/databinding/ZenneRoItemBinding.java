/*
 * Abstract binding for a monthly calendar order cell. It holds a root ConstraintLayout with left
 * and right columns, title and date text, icon, badge and arrow images, a thumbnail, two vertical
 * dashed lines and top and bottom guidelines. Variables hold the order, a listener fragment and
 * three Float values, which abstract setters in a subclass assign. No local fields are observed.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.facebook.drawee.view.SimpleDraweeView;

import jp.telrelia.app.ui.zennero.VerticalDashedLineView;
import jp.telrelia.app.ui.zennero.adapter.ZenneRoOrder;

import app.calendar.listeners.MonthlyCalendarFragment;

public abstract class ZenneRoItemBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final ImageView arrowView;

    public final ImageView badgeView;

    public final Guideline bottomGuideline;

    public final TextView dateView;

    public final ImageView iconView;

    public final VerticalDashedLineView leftDashedLine;

    public final LinearLayout leftLayout;

    public final ConstraintLayout rootLayout;

    public final VerticalDashedLineView rightDashedLine;

    public final LinearLayout rightLayout;

    public final SimpleDraweeView thumbnailView;

    public final TextView titleView;

    public final Guideline topGuideline;

    public ZenneRoOrder mOrderItem;

    public MonthlyCalendarFragment mStatus;

    /**
     * The three slider values are boxed Floats, so null means not set, and unboxing a null one
     * throws NullPointerException.
     */
    public Float mSliderValue;

    public Float mSliderStart;

    public Float mSliderEnd;

    static {
        DEFAULT_VALUE = 0;
    }

    public static ZenneRoItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, jp.telrelia.app.R.layout.view_calendar_monthly_order_cell_item, root, attachToRoot);
    }

    /**
     * The parameter order differs from the field order, so callers must pass views in this
     * signature's order. Swapping two views of the same type, such as the guidelines, dashed lines
     * or LinearLayouts, still compiles.
     */
    public ZenneRoItemBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
                                       ConstraintLayout rootLayout, LinearLayout leftLayout, TextView titleView,
                                       ImageView iconView, LinearLayout rightLayout, TextView dateView,
                                       ImageView badgeView, Guideline topGuideline, Guideline bottomGuideline,
                                       SimpleDraweeView thumbnailView, VerticalDashedLineView leftDashedLine,
                                       ImageView arrowView, VerticalDashedLineView rightDashedLine) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.leftLayout = leftLayout;
        this.titleView = titleView;
        this.iconView = iconView;
        this.rightLayout = rightLayout;
        this.dateView = dateView;
        this.badgeView = badgeView;
        this.topGuideline = topGuideline;
        this.bottomGuideline = bottomGuideline;
        this.thumbnailView = thumbnailView;
        this.leftDashedLine = leftDashedLine;
        this.arrowView = arrowView;
        this.rightDashedLine = rightDashedLine;
    }

    public abstract void setOrder(ZenneRoOrder order);

    public abstract void setBarPercent(Float barPercent);

    public abstract void setStartPercent(Float startPercent);

    public abstract void setEndPercent(Float endPercent);

    public abstract void setStatus(MonthlyCalendarFragment status);

    /**
     * The getter names differ from the fields: getOrder reads mOrderItem, getBarPercent reads
     * mSliderValue, getStartPercent reads mSliderStart and getEndPercent reads mSliderEnd. A
     * setter must store into these fields for the getters to see its value.
     */
    public ZenneRoOrder getOrder() { return mOrderItem; }

    public Float getBarPercent() { return mSliderValue; }

    public Float getStartPercent() { return mSliderStart; }

    public Float getEndPercent() { return mSliderEnd; }

    public MonthlyCalendarFragment getStatus() { return mStatus; }

}
