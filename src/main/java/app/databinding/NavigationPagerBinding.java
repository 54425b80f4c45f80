/*
 * Binds a screen with a bottom navigation bar, a view pager and an included toolbar binding, and
 * binds no values of its own. Its only work is bookkeeping for the include: onFieldChange() turns
 * a change to the whole include into bit 0x1, and hasPendingBindings() reports that bit or any
 * work pending inside the include. executeBindings() clears the flags and runs the include's
 * bindings, and invalidateAll() also invalidates the include before it requests a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationViewPager;

import jp.telrelia.app.R;

/**
 * Binding for a layout whose toolbar is an included BadgeBinding. Bit 0x1 marks a change reported
 * by the include, and 0x2 is set by invalidateAll().
 */
public final class NavigationPagerBinding extends NavigationBinding {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at 0 because this constructor does not call invalidateAll(), so nothing is pending
     * until a bit is set.
     */
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        // The bits are dropped without being read, since no view in this layout depends on them;
        // the include does its own work below.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        executeBindingsOn(this.includeBar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.includeBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the included toolbar; any other id is ignored and reports no
                // change.
                return onFieldChange((app.databinding.BadgeBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        this.includeBar.invalidateAll();
        requestRebind();
    }

    public NavigationPagerBinding(@NonNull androidx.databinding.DataBindingComponent _bindingComponent,
                                  @NonNull View root, @NonNull BadgeBinding includeBar,
                                  @NonNull AHBottomNavigation bottomNavigation,
                                  @NonNull AHBottomNavigationViewPager viewPager,
                                  @NonNull ConstraintLayout rootLayout) {
        super(_bindingComponent, root, includeBar, bottomNavigation, viewPager, rootLayout);
    }

    static {
        // The view at binding index 0 includes view_common_toolbar, whose binding is stored at
        // index 1; bottomNavigation and viewPager take indexes 3 and 2.
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        INCLUDES.setIncludes(0,
                new String[]{"view_common_toolbar"},
                new int[]{1},
                new int[]{R.layout.view_common_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottomNavigation, 3);
        sViewsWithIds.put(R.id.viewPager, 2);
    }

    private boolean onFieldChange(BadgeBinding ViewIncludeBar, int fieldId) {
        switch (fieldId) {
            // field id 0 stands for a change of all properties
            case 0:
                synchronized (this) {
                    // This sets bit 0x1 so that hasPendingBindings() reports a pending change.
                    dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }
}
