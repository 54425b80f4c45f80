/*
 * Base data-binding class for one calendar dialog layout. The constructor stores eight views in
 * final fields and passes 0 as the observable field count, so no observable field is tracked here.
 * Three Booleans, an Integer and a DeliveryCalendarDialogFragment are held in public fields. Their
 * abstract setters are left to a concrete subclass, which decides how each value reaches the
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.calendar.listeners.DeliveryCalendarDialogFragment;
import jp.telrelia.app.ui.zennero.NoScrollGridView;

public abstract class CalendarBinding extends androidx.databinding.ViewDataBinding {
    public static final int defaultFlags = 0;
    public final ImageView iconView;
    public final TextView titleView;
    public final NoScrollGridView dayGrid;
    public final FrameLayout gridContainer;
    public final TextView monthLabel;
    public final ImageView prevIcon;
    public final TextView nextIcon;
    public final TextView todayLabel;
    public Boolean showHeader;
    public Integer selectedDay;
    public Boolean showFooter;
    public Boolean showEmpty;
    public DeliveryCalendarDialogFragment calendarState;

    public CalendarBinding(final androidx.databinding.DataBindingComponent dataBindingComponent, final View view, final ImageView iconView, final TextView titleView, final NoScrollGridView dayGrid, final FrameLayout gridContainer, final TextView monthLabel, final ImageView prevIcon, final TextView nextIcon, final TextView todayLabel) {
        super(dataBindingComponent, view, 0);
        this.iconView = iconView;
        this.titleView = titleView;
        this.dayGrid = dayGrid;
        this.gridContainer = gridContainer;
        this.monthLabel = monthLabel;
        this.prevIcon = prevIcon;
        this.nextIcon = nextIcon;
        this.todayLabel = todayLabel;
    }

    public abstract void setShowHeader(final Boolean showHeader);

    public abstract void setCalendarState(final DeliveryCalendarDialogFragment calendarState);

    public abstract void setShowFooter(final Boolean showFooter);

    public abstract void setShowEmpty(final Boolean showEmpty);

    public abstract void setSelectedDay(final Integer selectedDay);

    /**
     * Inflates with a null parent and attachToRoot false, so the returned root view has no parent
     * and the caller must add it to a container. The result reaches CalendarBinding through the
     * generic return type, so the layout's binding must be a CalendarBinding.
     */
    public static CalendarBinding inflate(android.view.LayoutInflater inflater) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, jp.telrelia.app.R.layout.fragment_shipping_calendar_search_by_month_dialog, null, false);
    }
}
