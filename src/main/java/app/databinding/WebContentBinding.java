/*
 * Concrete binding that turns four variables (empty, url, loading and error) into visibility
 * changes and an image URI. Each setter stores its value, sets one dirty bit, notifies observers
 * of the property and requests a rebind. executeBindings snapshots and clears the bits and updates
 * only the views tied to the set bits. Nothing is observed, so onFieldChange always returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.facebook.drawee.view.SimpleDraweeView;

import jp.telrelia.app.R;
import util.ImageBindingAdapter;
import viewutil.ViewBindingAdapter;

public final class WebContentBinding extends WebViewBinding {

    @Override
    public final void setLoading(boolean isLoading) {
        // The value is stored before the bit is set, so the requested pass reads the new value.
        this.mIsLoading = isLoading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        requestRebind();
    }

    @Override
    public final void setError(boolean isError) {
        this.mIsError = isError;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(68);
        requestRebind();
    }

    @Override
    public final void setEmpty(boolean isEmpty) {
        this.mIsEmpty = isEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(80);
        requestRebind();
    }

    @Override
    public final void setUrl(String url) {
        this.mUrl = url;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(92);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a setter running during the pass re-marks its bit
        // for the following pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isEmpty = mIsEmpty;
        String url = mUrl;
        boolean isLoading = mIsLoading;
        boolean isError = mIsError;
        // Each negation is computed only when its mask matches; otherwise it stays false, and the
        // view block that would use it is skipped by the same mask. Example: after setUrl only 0x2
        // is set, 0x2 & 0x12 is non-zero and the other masks give zero, so only setImageUri runs.
        boolean notEmpty = (dirtyFlags & 0x11L) != 0 ? !isEmpty : false;
        boolean notLoading = (dirtyFlags & 0x14L) != 0 ? !isLoading : false;
        boolean notError = (dirtyFlags & 0x18L) != 0 ? !isError : false;

        if ((dirtyFlags & 0x14L) != 0) {
            ViewBindingAdapter.setVisible(this.webView, notLoading);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            ImageBindingAdapter.setImageUri(this.imageView, url);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            ViewBindingAdapter.setVisible(this.contentLayout, isEmpty);
            ViewBindingAdapter.setVisible(this.progressBar, notEmpty);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            ViewBindingAdapter.setVisible(this.logoView, notError);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x10 is in all four masks, so the next pass updates every view. Assigning rather
            // than OR-ing also replaces the all-ones starting value.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    public WebContentBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 8 slots from the root tree. The private constructor casts them by
        // index and keeps slots 2 and 4 as contentLayout and logoView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private WebContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[7], (WebView) bindings[5], (TextView) bindings[6], (SimpleDraweeView) bindings[3], (ProgressBar) bindings[1]
        );
        this.webView.setTag(null);
        this.imageView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.contentLayout = (LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.logoView = (ImageView) bindings[4];
        this.logoView.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Schedules the first full bind of all four variables.
        invalidateAll();
    }
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 6);
        sViewsWithIds.put(R.id.thumbnail_view, 7);
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    public final LinearLayout contentLayout;
    public final ImageView logoView;
    /* flag mapping
        flag 0 (0x1L): empty
        flag 1 (0x2L): url
        flag 2 (0x4L): loading
        flag 3 (0x8L): error
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
