package app.databinding;

import android.view.View;
import android.widget.TextView;

import app.calendar.listeners.MonthlyCalendarFragment;
import jp.telrelia.app.view.recyclerview.ObservableRecyclerView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Nine views and nine variables. Every variable is a boxed type, so each reads null until its
 * setter runs. Nothing is observed, so 0 goes to the base, and a value changes only through its
 * setter.
 */
public abstract class ProfileBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public final TextView countLabel;
    public final TextView ratingText;
    public final TextView kanaText;
    public final ObservableRecyclerView recyclerView;
    public final TextView followText;
    public final TextView introText;
    public final TextView followerText;
    public final TextView postText;
    public final TextView nameText;
    public MonthlyCalendarFragment mProfile;
    public Integer mPage;
    public Boolean mVisible;
    public Float mRating;
    public Boolean mLoading;
    public Boolean mError;
    public Integer mColor;
    public Integer mCount;
    public Boolean mEmpty;

    /**
     * Parameter order differs from field declaration order. All arguments except recyclerView are
     * TextViews, so passing them in the wrong position still compiles.
     */
    public ProfileBinding(DataBindingComponent bindingComponent, View root,
            TextView nameText, TextView kanaText, TextView followText, TextView introText,
            ObservableRecyclerView recyclerView, TextView followerText, TextView postText,
            TextView ratingText, TextView countLabel)
    {
        super(bindingComponent, root, 0);
        this.nameText = nameText;
        this.kanaText = kanaText;
        this.followText = followText;
        this.introText = introText;
        this.recyclerView = recyclerView;
        this.followerText = followerText;
        this.postText = postText;
        this.ratingText = ratingText;
        this.countLabel = countLabel;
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
