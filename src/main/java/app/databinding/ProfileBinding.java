/*
 * Abstract binding for a profile-style screen. It holds nine final views (eight TextViews and one
 * ObservableRecyclerView) set by the constructor. It also holds eight nullable boxed variables
 * plus a MonthlyCalendarFragment, each written through an abstract setter that a subclass
 * implements.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import app.calendar.listeners.MonthlyCalendarFragment;
import jp.telrelia.app.view.recyclerview.ObservableRecyclerView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public final TextView nameView;
    public final TextView badgeView;
    public final TextView subtitleView;
    public final ObservableRecyclerView recyclerView;
    public final TextView priceView;
    public final TextView pageView;
    public final TextView countView;
    public final TextView rankView;
    public final TextView titleView;
    public MonthlyCalendarFragment profile;
    /**
     * The boxed fields start null rather than 0 or false. Code that unboxes one directly throws
     * NullPointerException before its setter has run.
     */
    public Integer page;
    public Boolean visible;
    public Float rating;
    public Boolean loading;
    public Boolean error;
    public Integer color;
    public Integer count;
    public Boolean empty;

    /**
     * Views arrive in the order title, subtitle, price, page, list, count, rank, badge, name,
     * which differs from the field order. Two TextViews in swapped positions still type-check but
     * land in the wrong fields.
     */
    public ProfileBinding(DataBindingComponent bindingComponent, View root,
            TextView titleView, TextView subtitleView, TextView priceView, TextView pageView,
            ObservableRecyclerView recyclerView, TextView countView, TextView rankView,
            TextView badgeView, TextView nameView)
    {
        // 0 observable slots; none of the variables is watched for changes by this class.
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.pageView = pageView;
        this.recyclerView = recyclerView;
        this.countView = countView;
        this.rankView = rankView;
        this.badgeView = badgeView;
        this.nameView = nameView;
    }

    public abstract void setVisible(Boolean visible);

    public abstract void setLoading(Boolean loading);

    public abstract void setError(Boolean error);

    public abstract void setEmpty(Boolean empty);

    public abstract void setPage(Integer page);

    public abstract void setColor(Integer color);

    public abstract void setProfile(MonthlyCalendarFragment profile);

    public abstract void setRating(Float rating);

    public abstract void setCount(Integer count);
}
