/*
 * Abstract base for the banner binding. It holds the state model, the click handler, the show flag
 * and the banner view, and leaves the three setters to a subclass that marks its own dirty bits.
 * inflate hands the layout to DataBindingUtil, which builds the concrete binding.
 */
package app.databinding;

import android.view.View;

import jp.telrelia.app.view.BannerSpaceView;
import app.review.ReviewTabsFragment;
import app.review.ReviewTabsViewModel;

public abstract class BannerSpaceBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public ReviewTabsViewModel stateModel;
    public ReviewTabsFragment actionHandler;
    public boolean showBanner;
    public final BannerSpaceView bannerView;

    static {
        DEFAULT_VALUE = 0;
    }

    public BannerSpaceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, BannerSpaceView bannerView) {
        // The 2 is the number of local observable fields, matching the two LiveData slots (0 and
        // 1) that BannerActionsBinding registers.
        super(bindingComponent, root, 2);
        this.bannerView = bannerView;
    }

    public static BannerSpaceBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, jp.telrelia.app.R.layout.fragment_review, root, attachToRoot);
    }

    public abstract void setShowBanner(boolean showBanner);

    public abstract void setActionHandler(ReviewTabsFragment actionHandler);

    public abstract void setStateModel(ReviewTabsViewModel stateModel);
}
