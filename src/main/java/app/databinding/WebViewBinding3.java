/*
 * Drives a web view screen from loading, refreshing, error and load-state inputs, plus an included
 * error layout. Each setter, and reload, stores its value, sets its own dirty bit, notifies
 * listeners and requests a rebind. executeBindings then enables the web view and the floating
 * button and shows or hides the container, the error include and the overlay. The included binding
 * is invalidated, checked and executed together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.binding.ViewBindingAdapter;
import jp.telrelia.app.ui.webview.WebViewFragment;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class WebViewBinding3 extends WebViewScreenBinding2  {

    /**
     * Seven slots: the include fills slot 5, and the overlay view is matched by id to slot 6.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    public static final SparseIntArray sViewsWithIds;
    /** The included error layout (slot 5), the superclass's toolbarView. */
    private final FooterBinding mboundView51;
    static {
        // included layouts: parent index, layout names, binding indexes, layout ids
        sIncludes.setIncludes(0,
            new String[] {"view_error_with_reload_button"},
            new int[] {5},
            new int[] {app.R.layout.view_error_with_reload_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.R.id.overlay, 6);
    }

    public WebViewBinding3(DataBindingComponent bindingComponent, View root, FrameLayout containerLayout,
            WebView webView, FloatingActionButton floatingButton, FooterBinding errorLayout,
            ProgressBar progressBar, FrameLayout progressLayout) {
        super(bindingComponent, root, containerLayout, webView, floatingButton, errorLayout, progressBar,
                progressLayout);
        // errorLayout is kept under a second field name so that the methods below reach the
        // included binding directly.
        this.mboundView51 = errorLayout;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask tested in executeBindings, so a full pass writes every
                // view.
                mDirtyFlags = 0x20L;
        }
        // The included binding keeps its own flags, so it needs its own invalidation.
        mboundView51.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView51.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // Marks this binding dirty when the included error layout changes.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeErrorLayout((FooterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorLayout(FooterBinding errorLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLoading(Boolean loading) {
        this.mLoadingFlag = loading;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public final void setRefreshing(Boolean refreshing) {
        this.mRefreshFlag = refreshing;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public final void reload() {
        // reload clears the error and sets bit 0x10, so the next pass enables the floating button:
        // with no error, the button is enabled whatever loading is.
        this.mErrorFlag = Boolean.FALSE;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public final void setWebViewState(WebViewFragment.LoadState webViewState) {
        this.mWebViewState = webViewState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        java.lang.Boolean refreshFlag = mRefreshFlag;
        WebViewFragment.LoadState webViewState = mWebViewState;
        java.lang.Boolean loadingFlag = mLoadingFlag;
        java.lang.Boolean errorFlag = mErrorFlag;
        boolean floatingButtonEnabled = false;
        // Refreshing shows the container: refreshFlag true gives notRefreshing false.
        boolean notRefreshing = (dirtyFlags & 0x22L) != 0L ? !ViewDataBinding.safeUnbox(refreshFlag) : false;
        boolean notSuccess;
        boolean notError;
        // Mask 0x24 covers the load state and the all bit.
        if ((dirtyFlags & 0x24L) != 0L) {
            // A null state equals neither SUCCESS nor ERROR, so both the error include and the
            // page layout stay gone.
            notSuccess = webViewState != WebViewFragment.LoadState.SUCCESS;
            notError = webViewState != WebViewFragment.LoadState.ERROR;
        } else {
            notError = false;
            notSuccess = false;
        }
        boolean loading;
        // safeUnbox maps a null loading flag to false.
        if ((dirtyFlags & 0x28L) != 0L) {
            loading = ViewDataBinding.safeUnbox(loadingFlag);
        } else {
            loading = false;
        }
        // Mask 0x38 covers loading, error and all, which are the inputs of the floating button.
        // Bit 0x80 marks no error and bit 0x40 marks an error.
        long errorDirty = dirtyFlags & 0x38L;
        boolean noError;
        if (errorDirty != 0L) {
            boolean error = ViewDataBinding.safeUnbox(errorFlag);
            noError = !error;
            if (errorDirty != 0L) {
                if (!error) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        } else {
            noError = false;
        }
        // With an error, the button depends on loading, so loading is read again in case the 0x28
        // branch above was skipped, for example when only the error bit is set.
        if ((dirtyFlags & 0x40L) != 0L) {
            loading = ViewDataBinding.safeUnbox(loadingFlag);
        }
        long buttonDirty = dirtyFlags & 0x38L;
        if (buttonDirty != 0L) {
            // For example, no error gives true whatever loading is; an error with loading true
            // gives true; an error with loading false gives false.
            floatingButtonEnabled = noError ? true : loading;
        }
        if ((dirtyFlags & 0x22L) != 0L) {
            ViewBindingAdapter.setVisible(this.containerLayout, notRefreshing);
        }
        if ((dirtyFlags & 0x28L) != 0L) {
            // The web view is enabled exactly while the loading flag is true.
            ViewBindingAdapter.setEnabled(this.webView, loading);
        }
        if (buttonDirty != 0L) {
            ViewBindingAdapter.setEnabled(this.floatingButton, floatingButtonEnabled);
        }
        if ((dirtyFlags & 0x24L) != 0L) {
            // For example, state ERROR makes notError false and notSuccess true, while state
            // SUCCESS gives notError true and notSuccess false.
            ViewBindingAdapter.setVisible(this.mboundView51.mRoot, notError);
            ViewBindingAdapter.setVisible(this.overlayLayout, notSuccess);
        }
        // This runs on every pass, so the included layout's own pending changes are applied even
        // when none of this binding's bits are set.
        executeBindingsOn(this.mboundView51);
    }
    // dirty bits: 0x1 error layout, 0x2 refreshing, 0x4 web view state, 0x8 loading, 0x10 error, 0x20 all
    public long mDirtyFlags;
}
