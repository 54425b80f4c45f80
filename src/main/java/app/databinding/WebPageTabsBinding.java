/*
 * Abstract binding base for a screen that combines an app bar, a web view in its own container,
 * swipe-to-refresh, a tab strip, a view flipper, a view pager and two nested bindings. It declares
 * eleven abstract setters, covering item objects, a page URL and five Boolean switches, alongside
 * public fields for the subclass's expressions. The constructor passes 2 as the local field count,
 * so the subclass can register up to two observable sources, reported to onFieldChange as ids 0
 * and 1.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;

import jp.telrelia.app.view.viewpager.tablayout.RecyclerPeltaFenLayout;

import app.functions.ContributeItem;
import app.functions.DeductionSummary;
import app.functions.ListenerBinder;
import app.functions.ReceiveItem;
import app.functions.RequestItem;
import app.functions.ReviewItem;

public abstract class WebPageTabsBinding extends androidx.databinding.ViewDataBinding {
    public static final int UNSET;
    public final AppBarLayout appBar;
    public final FrameLayout container;
    public final WebView webView;
    public final FrameLayout webContainer;
    /**
     * These two fields are bindings of nested layouts, not plain views, so their views are reached
     * through each binding's own root.
     */
    public final BalanceProgressBinding tabLayout;
    public final ListBinding tabContent;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerPeltaFenLayout loopTabs;
    public final ViewFlipper flipper;
    public final ViewPager pager;
    public ContributeItem header;

    static {
        UNSET = 0;
    }

    public abstract void setHeaderItem(ContributeItem item);

    public abstract void setRefreshEnabled(Boolean value);

    public abstract void setScrollEnabled(Boolean value);

    public abstract void setLoading(Boolean value);

    public abstract void setVisible(Boolean value);

    public abstract void setEnabled(Boolean value);

    public abstract void setFooterItem(ListenerBinder item);

    public abstract void setBannerItem(ReceiveItem item);

    public abstract void setSideMenuItem(RequestItem item);

    public abstract void setToolbarItem(ReviewItem item);

    public abstract void setPageUrl(String pageUrl);

    public ReceiveItem footer;
    public ReviewItem banner;
    public RequestItem sideMenu;
    public String pageUrl;
    public DeductionSummary toolbarItem;
    /**
     * These are boxed Booleans, so each switch can also be null. Any code that reads them must
     * handle null; for example, safeUnbox turns null into false.
     */
    public Boolean refreshEnabled;
    public Boolean scrollEnabled;
    public Boolean loading;
    public Boolean visible;
    public Boolean enabled;

    public WebPageTabsBinding(androidx.databinding.DataBindingComponent component, View view, AppBarLayout appBar, FrameLayout container, WebView webView,
                    FrameLayout webContainer, BalanceProgressBinding tabLayout, ListBinding tabContent, SwipeRefreshLayout swipeRefresh,
                    RecyclerPeltaFenLayout loopTabs, ViewFlipper flipper, ViewPager pager) {
        super(component,
                        view,
                        2);
        this.appBar = appBar;
        this.container = container;
        this.webView = webView;
        this.webContainer = webContainer;
        this.tabLayout = tabLayout;
        this.tabContent = tabContent;
        this.swipeRefresh = swipeRefresh;
        this.loopTabs = loopTabs;
        this.flipper = flipper;
        this.pager = pager;
    }
}
