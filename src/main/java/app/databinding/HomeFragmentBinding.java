/*
 * Binds a home screen built from a web view, a view flipper, a card and three included bindings:
 * tabLayout, tabContent and mboundView1. Each setter stores its value in a base-class field,
 * raises one bit in mDirtyFlags and requests a rebind. executeBindings() then takes the flags and
 * pushes each changed value to the child bindings or toggles view visibility. invalidateAll(),
 * hasPendingBindings() and executeBindings() all cascade into the three children, so a child is
 * refreshed within the same pass that feeds it. onFieldChange() marks bits when an observed child
 * reports that all its fields changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;

import ui.binding.BindingAdapters;
import app.functions.ContributeItem;
import app.functions.DeductionSummary;
import app.functions.ListenerBinder;
import app.functions.ReceiveItem;
import app.functions.RequestItem;
import app.functions.ReviewItem;
import jp.telrelia.app.view.viewpager.tablayout.RecyclerPeltaFenLayout;
import jp.telrelia.app.R;

/**
 * Bit layout of mDirtyFlags is listed at its declaration below; every mask in executeBindings() is one setter
 * bit plus 0x2000.
 */
public final class HomeFragmentBinding extends WebPageTabsBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are 15 slots. Slot 1 includes two layouts into slots 5 and 6, and slot 2 includes
        // one layout into slot 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1,
            new String[] {"view_home_contribution_status_progress", "view_home_contribution_status_balance"},
            new int[] {5, 6},
            new int[] {R.layout.view_home_contribution_status_progress, R.layout.view_home_contribution_status_balance});
        sIncludes.setIncludes(2,
            new String[] {"view_home_not_logged_in"},
            new int[] {7},
            new int[] {R.layout.view_home_not_logged_in});
        // Maps seven view ids to slots 8 through 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296701, 8);
        sViewsWithIds.put(2131296491, 9);
        sViewsWithIds.put(2131296346, 10);
        sViewsWithIds.put(2131296459, 11);
        sViewsWithIds.put(2131296426, 12);
        sViewsWithIds.put(2131296702, 13);
        sViewsWithIds.put(2131296704, 14);
    }
    /**
     * Bits: 0x4 banner, 0x8 header, 0x10 refresh, 0x20 url, 0x40 loading, 0x80 footer, 0x100 side
     * menu, 0x200 visible, 0x400 scroll, 0x800 enabled, 0x1000 toolbar, 0x2000 full rebind.
     * Starting at -1L keeps every bit set until invalidateAll() narrows the flags to 0x2000.
     */
    public long mDirtyFlags = -1L;
    /**
     * The card in slot 2. It is shown only when enabled is true, always the opposite of flipper.
     */
    public final CardView mboundView2;
    /**
     * The included binding in slot 7. It receives the same DeductionSummary as tabLayout and
     * tabContent.
     */
    public final ButtonBaseBinding mboundView1;

    public HomeFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills all 15 slots, using the include and id tables above.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private HomeFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the mapped slots to the base-class fields. For example, slot 6 becomes the
        // BalanceProgressBinding and slot 5 the ListBinding.
        super(bindingComponent, root
                , (AppBarLayout) bindings[10]
                , (FrameLayout) bindings[3]
                , (WebView) bindings[4]
                , (FrameLayout) bindings[0]
                , (BalanceProgressBinding) bindings[6]
                , (ListBinding) bindings[5]
                , (SwipeRefreshLayout) bindings[8]
                , (RecyclerPeltaFenLayout) bindings[13]
                , (ViewFlipper) bindings[1]
                , (ViewPager) bindings[14]
                );
        // Clears the tags mapBindings read on views this binding updates, so the tags are no
        // longer present on them.
        this.container.setTag(null);
        this.webView.setTag(null);
        this.webContainer.setTag(null);
        if (this.tabLayout != null) {
            // Each included binding is linked as a child so it follows this binding's lifecycle.
            setContainedBinding(this.tabLayout);
        }
        if (this.tabContent != null) {
            setContainedBinding(this.tabContent);
        }
        this.flipper.setTag(null);
        this.mboundView2 = (CardView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView1 = (ButtonBaseBinding) bindings[7];
        if (this.mboundView1 != null) {
            setContainedBinding(this.mboundView1);
        }
        // invalidateAll() comes after every field is assigned, because it calls into tabContent, tabLayout and
        // mboundView1.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        // All three children are invalidated with this binding, so a full rebind refreshes every
        // included layout.
        tabContent.invalidateAll();
        tabLayout.invalidateAll();
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks the children in turn and returns true on the first one that has pending work.
        if (tabContent.hasPendingBindings()) {
            return true;
        }
        if (tabLayout.hasPendingBindings()) {
            return true;
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setHeaderItem(ContributeItem HeaderItem) {
        this.header = HeaderItem;
        synchronized(this) {
            // Bit 0x8 matches mask 0x2008, which sends the item to tabLayout.setItem and
            // tabContent.setSummary.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }
    @Override
    public final void setRefreshEnabled(Boolean RefreshEnabled) {
        this.refreshEnabled = RefreshEnabled;
        synchronized(this) {
            // Bit 0x10 matches mask 0x2010, which passes the same Boolean to
            // tabLayout.setIsLoading and tabContent.setEnabled.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(30);
        requestRebind();
    }
    @Override
    public final void setScrollEnabled(Boolean ScrollEnabled) {
        this.scrollEnabled = ScrollEnabled;
        synchronized(this) {
            // Bit 0x400 matches mask 0x2400, which hides container while scrolling is enabled.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(31);
        requestRebind();
    }
    @Override
    public final void setLoading(Boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            // Bit 0x40 matches mask 0x2040, which sends the value to tabLayout.setAmountVisible.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(36);
        requestRebind();
    }
    @Override
    public final void setVisible(Boolean Visible) {
        this.visible = Visible;
        synchronized(this) {
            // Bit 0x200 matches mask 0x2200, which sets webView visible or invisible.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(44);
        requestRebind();
    }
    @Override
    public final void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        synchronized(this) {
            // Bit 0x800 matches mask 0x2800, which shows either the card or the flipper.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(49);
        requestRebind();
    }
    @Override
    public final void setFooterItem(ListenerBinder FooterItem) {
        // The argument must be null or a DeductionSummary, otherwise this cast throws
        // ClassCastException. Bit 0x80 then sends it to tabLayout, tabContent and mboundView1.
        this.toolbarItem = (DeductionSummary) FooterItem;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(75);
        requestRebind();
    }
    @Override
    public final void setBannerItem(ReceiveItem BannerItem) {
        // Kept in mFooterItem under bit 0x4, which executeBindings() sends to tabContent.setDetail.
        this.footer = BannerItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(81);
        requestRebind();
    }
    @Override
    public final void setSideMenuItem(RequestItem SideMenuItem) {
        // Bit 0x100 matches mask 0x2100, which sends the item to tabContent.setFootnote.
        this.sideMenu = SideMenuItem;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(83);
        requestRebind();
    }
    @Override
    public final void setToolbarItem(ReviewItem ToolbarItem) {
        // Kept in mBannerItem under bit 0x1000, which executeBindings() sends to tabContent.setHeader.
        this.banner = ToolbarItem;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(84);
        requestRebind();
    }
    @Override
    public final void setPageUrl(String Url) {
        // Bit 0x20 matches mask 0x2020, which sends the URL string to tabLayout.setTitle and
        // tabContent.setLabel.
        this.pageUrl = Url;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(103);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the ListBinding and local field 1 is the BalanceProgressBinding. Any
        // other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTabContentLayoutContainer((ListBinding) object, fieldId);
            case 1 :
                return onChangeTabContentLayoutAmountLayout((BalanceProgressBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTabContentLayoutContainer(ListBinding TabContentLayoutContainer, int fieldId) {
        // Only fieldId 0, meaning all fields of the child changed, raises bit 0x1. Bits 0x1 and
        // 0x2 match none of the masks in executeBindings(), so they only trigger a pass that ends
        // with the children's own bindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTabContentLayoutAmountLayout(BalanceProgressBinding TabContentLayoutAmountLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Taking and clearing the flags under the lock means a setter that runs during this pass
        // raises its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReceiveItem footerItem = this.footer;
        ContributeItem headerItem = this.header;
        Boolean refreshEnabled = this.refreshEnabled;
        String pageUrl = this.pageUrl;
        Boolean scrollEnabled = this.scrollEnabled;
        DeductionSummary toolbarItem = this.toolbarItem;
        RequestItem sideMenuItem = this.sideMenu;
        Boolean visible = this.visible;
        Boolean enabled = this.enabled;
        Boolean loading = this.loading;
        ReviewItem bannerItem = this.banner;
        // safeUnbox turns a null Boolean into false. For example, setVisible(null) raises 0x200,
        // so webViewShown is false and the web view becomes invisible.
        boolean webViewShown = (dirtyFlags & 0x2200L) != 0 ? androidx.databinding.ViewDataBinding.safeUnbox(visible) : false;
        // The container is shown only when scrollEnabled is false or null.
        boolean containerShown = (dirtyFlags & 0x2400L) != 0 ? !androidx.databinding.ViewDataBinding.safeUnbox(scrollEnabled) : false;
        boolean flipperShown;
        boolean cardShown;
        // cardShown and flipperShown are always opposite, so exactly one of the card and the
        // flipper is visible after this pass.
        if ((dirtyFlags & 0x2800L) != 0) {
            cardShown = androidx.databinding.ViewDataBinding.safeUnbox(enabled);
            flipperShown = !cardShown;
        } else {
            // These defaults are never applied, because the views they feed are only touched under
            // the same 0x2800 mask.
            flipperShown = false;
            cardShown = false;
        }
        if ((dirtyFlags & 0x2400L) != 0) {
            // setVisibleOrGone removes the container from layout, while the web view below uses
            // setVisibleOrInvisible and keeps its space.
            BindingAdapters.setVisibleOrGone(container, containerShown);
        }
        if ((dirtyFlags & 0x2200L) != 0) {
            BindingAdapters.setVisibleOrInvisible(webView, webViewShown);
        }
        if ((dirtyFlags & 0x2008L) != 0) {
            tabLayout.setItem(headerItem);
            tabContent.setSummary(headerItem);
        }
        if ((dirtyFlags & 0x2010L) != 0) {
            tabLayout.setIsLoading(refreshEnabled);
            tabContent.setEnabled(refreshEnabled);
        }
        if ((dirtyFlags & 0x2040L) != 0) {
            tabLayout.setAmountVisible(loading);
        }
        if ((dirtyFlags & 0x2080L) != 0) {
            tabLayout.setSummary(toolbarItem);
            tabContent.setTask(toolbarItem);
            mboundView1.setViewModel(toolbarItem);
        }
        if ((dirtyFlags & 0x2020L) != 0) {
            tabLayout.setTitle(pageUrl);
            tabContent.setLabel(pageUrl);
        }
        if ((dirtyFlags & 0x2004L) != 0) {
            tabContent.setDetail(footerItem);
        }
        if ((dirtyFlags & 0x2100L) != 0) {
            tabContent.setFootnote(sideMenuItem);
        }
        // Mask 0x3000 is the toolbar bit 0x1000 plus the full-rebind bit 0x2000.
        if ((dirtyFlags & 0x3000L) != 0) {
            tabContent.setHeader(bannerItem);
        }
        if ((dirtyFlags & 0x2800L) != 0) {
            BindingAdapters.setVisibleOrGone(flipper, flipperShown);
            BindingAdapters.setVisibleOrGone(mboundView2, cardShown);
        }
        // The children run after all their setters above, so the values pushed in this pass are
        // applied in this pass.
        executeBindingsOn(tabContent);
        executeBindingsOn(tabLayout);
        executeBindingsOn(mboundView1);
    }
}
