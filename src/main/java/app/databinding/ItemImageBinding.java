package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import jp.telrelia.app.R;

/**
 * Binding with no variables. Its single dirty bit only marks that a rebind was requested, and
 * executing just clears it.
 */
public final class ItemImageBinding extends ImageFrameBinding {

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flag is the whole rebind.
            mDirtyFlags = 0L;
        }
    }
    /**
     * View ids mapped to binding slot indices, numbered from 1.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.page_indicator, 1);
        sViewsWithIds.put(R.id.api_status_icon, 2);
        sViewsWithIds.put(R.id.category_badge, 3);
        sViewsWithIds.put(R.id.meme_title, 4);
        sViewsWithIds.put(R.id.meme_subtitle, 5);
        sViewsWithIds.put(R.id.bookmark_view, 6);
        sViewsWithIds.put(R.id.comment_count, 7);
        sViewsWithIds.put(R.id.comment_icon, 8);
        sViewsWithIds.put(R.id.view_count, 9);
        sViewsWithIds.put(R.id.view_count_icon, 10);
        sViewsWithIds.put(R.id.like_count, 11);
        sViewsWithIds.put(R.id.like_icon, 12);
        sViewsWithIds.put(R.id.dislike_count, 13);
        sViewsWithIds.put(R.id.dislike_icon, 14);
        sViewsWithIds.put(R.id.favorite_view, 15);
        sViewsWithIds.put(R.id.share_view, 16);
        sViewsWithIds.put(R.id.comment_view, 17);
        sViewsWithIds.put(R.id.action_edit_view, 18);
        sViewsWithIds.put(R.id.action_cancel_view, 19);
        sViewsWithIds.put(R.id.action_delete_view, 20);
        sViewsWithIds.put(R.id.action_restore_view, 21);
    }
    /**
     * Starts at 0, so hasPendingBindings is false until invalidateAll sets bit 0.
     */
    public long mDirtyFlags;

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so nothing sets a dirty bit through this path.
        return false;
    }

    public ItemImageBinding(DataBindingComponent bindingComponent, View root
            , ImageView frameView, FrameLayout mediaTouchInfoLayout
    ) {
        super(bindingComponent, root
            , frameView, mediaTouchInfoLayout
        );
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
            // Bit 0 is the only flag this binding uses.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
